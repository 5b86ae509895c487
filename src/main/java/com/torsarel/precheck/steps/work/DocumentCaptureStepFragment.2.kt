package com.torsarel.precheck.steps.work

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsarel.precheck.R

@Composable
fun BaseRightToWorkCard(
    title: String = "Title",
    body: String = "Body",
    icon: ImageVector = Icons.Filled.CheckCircle,
    iconColor: Color = colorResource(R.color.success),
    loading: Boolean = false,
    buttonText: String? = null,
    onClickEdit: () -> Unit = {}
) {
    // One shape is shared by the clip, the border and the button, so all their corners have the
    // same 4dp radius.
    val shape = RoundedCornerShape(4.dp)
    // Modifier order matters here. Clipping before the background keeps the fill inside the
    // rounded corners. The 24dp padding comes after the border, so it sits inside the outline.
    Row(
        modifier = Modifier.clip(shape)
            .background(colorResource(R.color.itemBackground))
            .border(
                width = 1.dp,
                color = colorResource(R.color.itemBorder),
                shape = shape
            )
            .padding(24.dp)
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The icon is decorative, so screen readers skip it and read the title and body text.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.width(36.dp).height(36.dp),
            tint = iconColor
        )

        // The weight gives the text all the width the icon and button leave over, so long text
        // wraps instead of pushing the button out.
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The explicit fontSize takes precedence over the size from the bodyLarge style.
            Text(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge,
                text = title
            )

            Text(
                text = body,
                color = colorResource(R.color.secondaryText),
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        // A null buttonText means no button is shown. An empty string still shows an empty button.
        if (buttonText != null) {
            // The button is disabled while loading, so onClickEdit can't fire again before the
            // work finishes.
            Button(
                onClick = onClickEdit,
                enabled = !loading,
                shape = shape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                )
            ) {
                Text(
                    text = buttonText,
                    color = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }
    }
}
