/*
 * Collects one theme object per component so that the whole library can be restyled through one
 * value. AppTheme provides it, and components reach it through LocalComponentTheme. Each field
 * defaults to its sub-theme's own defaults, so a caller can override a single component with copy
 * or named arguments and leave the rest alone.
 */
package core.presentation.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Every component's defaults, one sub-theme each; AppTheme provides it through LocalComponentTheme.
 */
data class ComponentTheme(
    val surface: SurfaceTheme = SurfaceTheme(),
    val button: ButtonTheme = ButtonTheme(),
    val customTextField: CustomTextFieldTheme = CustomTextFieldTheme(),
    val customDropDownMenu: CustomDropDownMenuTheme = CustomDropDownMenuTheme(),
    val alertDialog: AlertDialogTheme = AlertDialogTheme(),
    val chipItem: ChipItemTheme = ChipItemTheme(),
    val chipsMenu: ChipsMenuTheme = ChipsMenuTheme(),
    val labeledSlot: LabeledSlotTheme = LabeledSlotTheme(),
    val labeledSwitch: LabeledSwitchTheme = LabeledSwitchTheme(),
    val swipeCards: SwipeCardsTheme = SwipeCardsTheme(),
    val navigationMenu: NavigationMenuTheme = NavigationMenuTheme(),
    val optionItemList: OptionItemListTheme = OptionItemListTheme(),
    val otpView: OtpViewTheme = OtpViewTheme(),
    val pickerField: PickerFieldTheme = PickerFieldTheme(),
    val progressIndicatorBars: ProgressIndicatorBarsTheme = ProgressIndicatorBarsTheme(),
    val qrCodeView: QrCodeViewTheme = QrCodeViewTheme(),
    val ratingRow: RatingRowTheme = RatingRowTheme(),
    val tabRow: TabRowTheme = TabRowTheme(),
    val typography: TypographyTheme = TypographyTheme(),
    val wheelDatePicker: WheelDatePickerTheme = WheelDatePickerTheme(),
)

/**
 * Code that reads this local outside AppTheme gets a fresh ComponentTheme() with every default.
 * Being static, its reads are not tracked individually.
 */
val LocalComponentTheme = staticCompositionLocalOf { ComponentTheme() }
