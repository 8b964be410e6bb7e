/*
 * Shows several library components on one screen, sharing a handful of remembered state variables.
 * The text field writes the name, the rating row writes the rating, and the dropdown and the chips
 * both write the chosen fruit, so each one reflects a pick made in the other. The tab row swaps
 * its content between a chip row and swipe cards over the same fruit list, and the button opens a
 * dialog that reads the name, fruit and rating.
 */
package core.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import core.presentation.component.CustomButton
import core.presentation.component.CustomDropDownMenu
import core.presentation.component.alertdialog.CustomAlertDialog
import core.presentation.component.chips.ChipItem
import core.presentation.component.lazyswipecards.SwipeCards
import core.presentation.component.ratingrow.RatingRow
import core.presentation.component.tabrow.TabRow
import core.presentation.component.textfield.CustomTextField
import core.presentation.theme.AppTheme

/** The library in use: a few of its components on one screen, wired to each other. */
class ExampleActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole screen is composed inside AppTheme.
        setContent { AppTheme { ExampleScreen() } }
    }
}

/**
 * The dropdown, the chips and the cards all read this one list, so they offer the same choices.
 */
private val fruits = listOf("Apple", "Banana", "Cherry")

@Composable
private fun ExampleScreen() {
    // These values use remember, not rememberSaveable, so they reset to their starting values when
    // the activity is recreated, for example on rotation.
    var name by remember { mutableStateOf("Ada") }
    // Null means no fruit has been chosen yet; the text and the dialog then show a fallback
    // phrase.
    var fruit by remember { mutableStateOf<String?>(null) }
    // Starts at 3 and is handed to the rating row as its initial rating; each change is written
    // back here.
    var rating by remember { mutableIntStateOf(3) }
    // Holds the selected tab's title, which the tab content below compares with "Fruits".
    var tab by remember { mutableStateOf("Fruits") }
    var isDialogVisible by remember { mutableStateOf(false) }
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            CustomTextField(value = name, title = "Name", hint = "Your name", onValueChange = { name = it })
            // The dropdown's selection and the chips' selection both read fruit, so choosing in
            // one updates the other.
            CustomDropDownMenu(title = "Fruit", hintMessage = "Pick a fruit", items = fruits, selectedItem = fruit, onItemSelected = { fruit = it })
            Text("Chosen: ${fruit ?: "nothing yet"}")
            RatingRow(initialRating = rating, iconSize = 32.dp, onRatingChanged = { rating = it })
            // The tabs are plain strings, so tabTitle returns each one unchanged; the trailing
            // lambda gets the selected tab.
            TabRow(tabs = listOf("Fruits", "Cards"), selectedTab = tab, tabTitle = { it }, onClickTabItem = { tab = it }) { selected ->
                if (selected == "Fruits") {
                    Row(modifier = Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // A chip counts as selected when its text equals fruit, and a click sets
                        // fruit to that text.
                        fruits.forEach { ChipItem(text = it, isSelected = it == fruit, onClick = { fruit = it }) }
                    }
                } else {
                    // One card per fruit, each with the name centred in it.
                    SwipeCards(modifier = Modifier.fillMaxWidth().height(320.dp)) {
                        items(fruits) { Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(it) } }
                    }
                }
            }
            // Only sets the flag; the dialog below appears on the next composition.
            CustomButton(text = "Say hello", onClick = { isDialogVisible = true })
            // Always composed, but shown according to isDialogVisible; both the OK button and a
            // dismiss clear the flag.
            CustomAlertDialog(
                isDialogVisible = isDialogVisible,
                title = "Hello, $name",
                description = "You rated ${fruit ?: "no fruit"} $rating of 5.",
                positiveButtonText = "OK",
                onPositiveButtonClick = { isDialogVisible = false },
                onDismissRequest = { isDialogVisible = false },
            )
        }
    }
}
