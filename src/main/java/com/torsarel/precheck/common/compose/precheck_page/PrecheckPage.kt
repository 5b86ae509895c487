package com.torsarel.precheck.common.compose.precheck_page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.torsarel.precheck.R
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.components.PrecheckBottomBar

/**
 * Basic Layout for all Precheck-Component Items.
 *
 * @param title Text to display as the title.
 * @param instruction User instructions to display above the content.
 * @param progress [Float?] For the precheck-loading bar on top of the page.
 * @param backButton [ButtonParams] to control the back button.
 * @param nextButton [ButtonParams] to control the next button; null hides it.
 * @param contents A composable that will be shown on the page.
 */
@Composable
fun PrecheckPage(
    title: String = "Title",
    instruction: String? = "Instruction Message",
    progress: Float? = null,
    nextButton: ButtonParams? = ButtonParams(text = stringResource(id =  R.string.next)) {},
    backButton: ButtonParams = ButtonParams(text = stringResource(id = R.string.back)) {},
    contents: @Composable (Boolean, (Boolean) -> Unit) -> Unit = {_, _ -> }
) {
    // TODO add strings to language files.
    var loading by rememberSaveable { mutableStateOf(false) }

    // The loading flag lives here and is saved with rememberSaveable, so it survives configuration
    // changes; the top bar, the bottom bar and contents all read this one value.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Shows an indeterminate bar while loading; otherwise a 3dp spacer holds a strip in its
        // place.
        if(loading) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            Spacer(modifier = Modifier.height(3.dp))
        }

        // weight(1F, fill = true) makes this column take all remaining height, so the bottom bar
        // stays at the bottom. The two paddings add up, giving 32dp on top.
        Column(
            modifier = Modifier
                .weight(1F, true)
                .fillMaxWidth()
                .background(color = MaterialTheme.colorScheme.background)
                .padding(all = 16.dp)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PrecheckProgress(progress)
            PrecheckTitle(title)
            // A null instruction omits the text; an empty string is still shown.
            if (instruction != null) {
                PrecheckInstruction(instruction)
            }
            // contents gets the current loading value and a setter; calling it with true switches
            // on both the top bar and the bottom bar's loading state.
            contents(loading) { loading = it }
        }

        PrecheckBottomBar(
            back = backButton,
            next = nextButton,
            loading = loading,
        )
    }
}
