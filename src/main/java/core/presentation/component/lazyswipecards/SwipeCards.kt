/*
 * Lays out a stack of swipeable cards inside a padded Box, with an optional row of left, right and
 * revert buttons under them. SwipeCardsState is shared by every part. Its width comes from
 * onSizeChanged, state.bind draws each card with the swipe modifier, and the buttons launch swipe
 * or revert actions in the composition scope. Two effects keyed on state watch isAnimationRunning
 * and pass it to collectors. Drag updates go through applySwipePeekSample, which turns the offset
 * into a clamped ratio for the state and the item provider.
 */
package core.presentation.component.lazyswipecards

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import core.presentation.component.CustomIconButton
import core.presentation.theme.LocalComponentTheme
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.DrawableResource
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Upper bound on the magnitude of calculateRatio's result, and the default for minRatioBound.
 */
private const val MAX_RATIO = 1f

/**
 * Stack of swipeable cards.
 *
 * @param modifier the [Modifier] to be applied to the layout.
 * @param cardModifier the [Modifier] to be applied to the card.
 * @param cardShape defines the card shape.
 * @param cardColor defines the card background color.
 * @param cardContentColor defines the card content color.
 * @param cardTonalElevation defines the tonal elevation of the card.
 * @param cardShadowElevation defines the size of the shadow below the card.
 * @param cardBorder defines a border to be used on the card
 * @param scaleFactor defines the scale of the cards relative to the top card in the stack of cards.
 * @param translateSize defines the top translation between the cards.
 * @param rotateDegree defines the degrees that card will be rotated when a swipe is recognized.
 * @param stackTracksDragRatio defines whether the stacked cards follow the drag ratio.
 * @param visibleItemCount defines how many cards are visible.
 * @param contentPadding defines the padding applied around the cards.
 * @param swipeThreshold defines the threshold that card must exceed to be swiped.
 * @param minRatioBound defines the minimum [ratio][calculateRatio] bound that card must exceed to be swiped.
 * @param animationSpec defines the animation spec of the swipe.
 * @param isEndless defines whether there is an endless scroll of cards.
 * @param state defines the state of the swipe cards manipulate.
 * @param content defines the content
 */
@Composable
public fun SwipeCards(
    modifier: Modifier = Modifier,
    cardModifier: Modifier = Modifier,
    cardShape: Shape = RectangleShape,
    cardColor: Color = MaterialTheme.colorScheme.surface,
    cardContentColor: Color = contentColorFor(cardColor),
    cardTonalElevation: Dp = 0.dp,
    cardShadowElevation: Dp = 2.dp,
    cardBorder: BorderStroke? = null,
    scaleFactor: ScaleFactor = ScaleFactor(0.1f, 0.1f),
    translateSize: Dp = 24.dp,
    rotateDegree: Float = 14f,
    stackTracksDragRatio: Boolean = false,
    visibleItemCount: Int = 4,
    contentPadding: PaddingValues = defaultContentPadding(translateSize, visibleItemCount),
    swipeThreshold: Float = 0.5f,
    minRatioBound: Float = MAX_RATIO,
    animationSpec: AnimationSpec<Float> = SpringSpec(),
    isEndless: Boolean = false,
    state: SwipeCardsState = rememberSwipeCardsState(),
    showSwipeButtons: Boolean = false,
    negativeButtonIcon: DrawableResource? = null,
    positiveButtonIcon: DrawableResource? = null,
    revertButtonIcon: DrawableResource? = null,
    negativeButtonContentDescription: String? = "Swipe left",
    positiveButtonContentDescription: String? = "Swipe right",
    revertButtonContentDescription: String? = "Revert",
    onAllItemsConsumed: (() -> Unit)? = null,
    onSwipeLeft: ((Any) -> Unit)? = null,
    onSwipeRight: ((Any) -> Unit)? = null,
    onRevert: ((Any) -> Unit)? = null,
    pendingRevertKey: Any? = null,
    contentSeedKey: Any? = null,
    content: SwipeCardsScope.() -> Unit,
) {
    // Built from the content DSL together with the consume and swipe callbacks; the same provider
    // goes to state.bind, the peek sampler and the top-card callback.
    val itemProvider = rememberSwipeCardsItemProvider(
        content = content,
        isEndless = isEndless,
        state = state,
        contentSeedKey = contentSeedKey,
        onAllItemsConsumed = onAllItemsConsumed,
        onSwipeLeft = onSwipeLeft,
        onSwipeRight = onSwipeRight,
    )

    // These holders let the remembered lambda and the long-lived collectors read the newest
    // threshold and provider without restarting the effects keyed on state.
    val currentSwipeThreshold = rememberUpdatedState(swipeThreshold)
    val itemProviderState = rememberUpdatedState(itemProvider)

    // Remembered once per state and passed to the swipe modifier as onDragOffsetApplied; it reads
    // through the updated-state holders, so it is not rebuilt when the threshold or provider
    // change.
    val onDragOffsetApplied: () -> Unit = remember(state) {
        {
            applySwipePeekSample(state, currentSwipeThreshold.value, itemProviderState.value)
        }
    }

    // Keyed on state, this collector starts again for a new state object. It tracks
    // transitions of isAnimationRunning, with the previous value held in wasRunning.
    LaunchedEffect(state) {
        // Shared by the collector across emissions; starting at false treats the state as not
        // animating before the first value arrives.
        val wasRunning = AtomicReference<Boolean?>(false)
        snapshotFlow { state.isAnimationRunning }.collect(
            AnimationEndCollector(wasRunning, state, currentSwipeThreshold, itemProviderState),
        )
    }

    // transformLatest is experimental, hence the opt-in; each new isAnimationRunning value cancels
    // the AnimatingOffsetEmitter run for the previous value, so only the latest one feeds
    // SwipeProgressCollector.
    @OptIn(ExperimentalCoroutinesApi::class)
    LaunchedEffect(state) {
        snapshotFlow { state.isAnimationRunning }
            .transformLatest(AnimatingOffsetEmitter(state, currentSwipeThreshold))
            .collect(
                SwipeProgressCollector(currentSwipeThreshold, state, itemProviderState),
            )
    }

    // Button actions launch here, so they are cancelled when SwipeCards leaves the composition.
    val scope = rememberCoroutineScope()

    val swipeCardsTheme = LocalComponentTheme.current.swipeCards
    // Raw pixels-per-dp factor, passed to the swipe modifier with translateSize in dp.
    val density = LocalDensity.current.density

    // With no elevation and no border, a Surface adds nothing that a clipped background cannot
    // draw, so the cheaper Box branch is used.
    val lightweightCard = cardShadowElevation == 0.dp && cardTonalElevation == 0.dp && cardBorder == null

    // onSizeChanged comes before padding, so the state receives the full size of the Box, padding
    // included.
    Box(
        modifier = modifier
            .onSizeChanged { size -> state.onSizeChanged(size) }
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        // The lambda runs for each card that bind emits; cardIndex tells the swipe modifier where
        // the card sits in the stack.
        state.bind(isEndless, visibleItemCount, itemProvider) { cardIndex, cardContent ->
            val onTopCardSwiped = remember(itemProvider) {
                TopCardSwipedCallback(itemProvider)
            }
            // cardModifier is chained after swipe, so its effects apply inside the swipe
            // transforms.
            val swipeModifier = Modifier
                .swipe(
                    cardIndex,
                    state,
                    rotateDegree,
                    minRatioBound,
                    scaleFactor,
                    translateSize,
                    visibleItemCount,
                    swipeThreshold,
                    density,
                    animationSpec,
                    onTopCardSwiped,
                    onDragOffsetApplied,
                    stackTracksDragRatio,
                )
                .then(cardModifier)

            if (lightweightCard) {
                // Supplies the content color that Surface would otherwise provide, so card content
                // looks the same in both branches.
                CompositionLocalProvider(LocalContentColor provides cardContentColor) {
                    Box(
                        modifier = swipeModifier
                            .clip(cardShape)
                            .background(cardColor, cardShape),
                        contentAlignment = Alignment.TopStart,
                        content = { cardContent() },
                    )
                }
            } else {
                // Used whenever a shadow, tonal elevation or border is set.
                Surface(
                    modifier = swipeModifier,
                    shape = cardShape,
                    color = cardColor,
                    contentColor = cardContentColor,
                    tonalElevation = cardTonalElevation,
                    shadowElevation = cardShadowElevation,
                    border = cardBorder,
                    content = cardContent,
                )
            }
        }

        // The row appears only when buttons are requested and at least one icon is given; buttons
        // whose icon is null leave no slot.
        if (showSwipeButtons && (negativeButtonIcon != null || revertButtonIcon != null || positiveButtonIcon != null)) {
            // In finite mode the stack is used up once the index reaches the count: with 5 items,
            // index 5 hides the swipe buttons. Endless mode never counts as consumed.
            val itemsConsumed = !isEndless && state.selectedItemIndex >= itemProvider.itemCount
            // Both highlights serve as lerp fractions: 0 keeps the base colors and 1 gives the
            // full highlight background.
            val negativeHighlight = state.swipeNegativeButtonHighlight
            val positiveHighlight = state.swipePositiveButtonHighlight

            // Blend factor for fading the icon tint toward white as the highlight grows.
            val iconTintToWhiteBlend = swipeCardsTheme.swipeHighlightIconTintBlend.coerceIn(0f, 1f)

            // Overlaid at the bottom center of the padded Box, on top of the cards.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                if (negativeButtonIcon != null) {
                    if (!itemsConsumed) {
                        // The icon tint moves toward white by highlight times blend; with
                        // highlight 1 and blend 0.5, the tint lands halfway between the base tint
                        // and white.
                        CustomIconButton(
                            icon = negativeButtonIcon,
                            contentDescription = negativeButtonContentDescription,
                            containerSize = swipeCardsTheme.buttonSize,
                            iconTint = lerp(
                                swipeCardsTheme.buttonIconTint,
                                Color.White,
                                negativeHighlight * iconTintToWhiteBlend,
                            ),
                            backgroundColor = lerp(
                                swipeCardsTheme.buttonBackgroundColor,
                                swipeCardsTheme.negativeSwipeHighlightColor,
                                negativeHighlight,
                            ),
                            containerShadowElevation = swipeCardsTheme.buttonShadowElevation,
                            onClick = remember(state, scope) {
                                {
                                    // Set before the launch, so the direction is already recorded
                                    // when SwipeLeftAction runs.
                                    state.lastSwipeDirection = SwipeDirection.LEFT
                                    scope.launch(block = SwipeLeftAction(state))
                                }
                            },
                        )
                    } else {
                        // Placeholder that keeps the button slot's width.
                        Spacer(Modifier.size(swipeCardsTheme.buttonSize))
                    }
                }
                if (positiveButtonIcon != null) {
                    if (!itemsConsumed) {
                        // Same color scheme as the negative button, using the positive highlight
                        // and its own highlight color.
                        CustomIconButton(
                            icon = positiveButtonIcon,
                            contentDescription = positiveButtonContentDescription,
                            containerSize = swipeCardsTheme.buttonSize,
                            iconTint = lerp(
                                swipeCardsTheme.buttonIconTint,
                                Color.White,
                                positiveHighlight * iconTintToWhiteBlend,
                            ),
                            backgroundColor = lerp(
                                swipeCardsTheme.buttonBackgroundColor,
                                swipeCardsTheme.positiveSwipeHighlightColor,
                                positiveHighlight,
                            ),
                            containerShadowElevation = swipeCardsTheme.buttonShadowElevation,
                            onClick = remember(state, scope) {
                                {
                                    // Set before the launch, matching the left button.
                                    state.lastSwipeDirection = SwipeDirection.RIGHT
                                    scope.launch(block = SwipeRightAction(state))
                                }
                            },
                        )
                    } else {
                        // Keeps the slot width, so the other buttons do not shift once the items
                        // are consumed.
                        Spacer(Modifier.size(swipeCardsTheme.buttonSize))
                    }
                }
                if (revertButtonIcon != null) {
                    // Shown when the state has history to undo, or when the caller passes a
                    // pending key to revert.
                    if (state.canRevert || pendingRevertKey != null) {
                        CustomIconButton(
                            icon = revertButtonIcon,
                            contentDescription = revertButtonContentDescription,
                            containerSize = swipeCardsTheme.buttonSize,
                            iconTint = swipeCardsTheme.buttonIconTint,
                            backgroundColor = swipeCardsTheme.buttonBackgroundColor,
                            containerShadowElevation = swipeCardsTheme.buttonShadowElevation,
                            onClick = remember(pendingRevertKey, state, scope, onRevert) {
                                {
                                    // A pending key takes precedence over plain history revert,
                                    // and onRevert then receives the key, not the popped entry.
                                    if (pendingRevertKey != null) {
                                        revertPendingSwipe(
                                            state = state,
                                            scope = scope,
                                            pendingRevertKey = pendingRevertKey,
                                            onRevert = onRevert,
                                        )
                                    } else {
                                        // If the history is empty, popLastSwipe returns null and
                                        // the click does nothing.
                                        state.popLastSwipe()?.let { entry ->
                                            scope.launch(block = RevertSwipeAction(state, entry, onRevert))
                                        }
                                    }
                                }
                            },
                        )
                    } else {
                        // Keeps the row width steady while no revert is possible.
                        Spacer(Modifier.size(swipeCardsTheme.buttonSize))
                    }
                }
            }
        }
    }
}

/**
 * Pops the history entry at once, on the caller's thread, so a second click before the coroutine
 * runs cannot pop the same entry.
 */
private fun revertPendingSwipe(
    state: SwipeCardsState,
    scope: CoroutineScope,
    pendingRevertKey: Any,
    onRevert: ((Any) -> Unit)?,
) {
    // Restore the removed card first, then notify onRevert.
    val pendingEntry = state.popLastSwipe()
    // The animation suspends, so onRevert fires only after the card has come back.
    scope.launch {
        if (pendingEntry != null) {
            // Animates back using the second element of the popped entry.
            state.animateBackSwipe(pendingEntry.second)
        } else {
            // With no history, the offset is reset and the stack snaps to index 0 instead.
            state.offsetXAnimatable.snapTo(0f)
            state.snapTo(0)
        }
        // Always called with the pending key, whichever branch ran and even if onRevert is
        // null-checked away.
        onRevert?.invoke(pendingRevertKey)
    }
}

/**
 * Samples the current drag offset: it syncs the clamped ratio into the state first, then passes
 * the same offset and ratio to the provider's onSwiping.
 */
internal fun applySwipePeekSample(
    state: SwipeCardsState,
    swipeThreshold: Float,
    itemProvider: SwipeCardsItemProvider,
) {
    val offset = state.offsetX
    val width = state.viewportWidth
    val ratio = calculateRatio(offset, width, swipeThreshold)
    state.syncRatioForCallbacks(ratio)
    itemProvider.onSwiping(offset, ratio)
}

/**
 * The offset is divided by the distance needed to pass the threshold, then clamped to [-1, 1].
 * Width 1000 and threshold 0.5 give 500 px, so offset 250 gives 0.5 and offset -600 gives -1.2,
 * clamped to -1. A nonzero offset with zero width or zero threshold clamps to ±1.
 */
public fun calculateRatio(offsetX: Float, width: Int, swipeThreshold: Float): Float {
    return min(MAX_RATIO, max(-MAX_RATIO, offsetX / (width * swipeThreshold)))
}

/**
 * Reserves room for the cards peeking out from the stack: 24 dp across 4 visible cards gives 24 dp
 * horizontally and 96 dp vertically.
 */
private fun defaultContentPadding(
    translateSize: Dp,
    visibleItemCount: Int,
): PaddingValues {
    // abs makes a negative translateSize still produce positive padding.
    val absTranslateSize = abs(translateSize.value).dp
    return PaddingValues(
        horizontal = absTranslateSize,
        vertical = absTranslateSize * visibleItemCount,
    )
}
