/*
 * A collapsible section: a full-width tappable header row holds the caller's title and an arrow
 * icon, and the content below it slides and fades in or out. CollapsibleBox keeps the expanded
 * flag itself, starting expanded, and flips it on each tap. It passes that flag down to
 * CollapsibleBoxContent, which holds no state. Callers that need to own or save the flag can call
 * CollapsibleBoxContent directly with their own expanded and onClick.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.talledor.base.ui.compose.theme.DesignTheme
import app.design.Design
import design.DesignIcons

@Composable
fun Design.CollapsibleBox(
	modifier: Modifier = Modifier,
	headerTitle: @Composable () -> Unit,
	content: @Composable () -> Unit,
) {
	// Remembered at this call site, so the flag survives recomposition but resets to expanded when
	// the box leaves composition and comes back.
	var expanded by remember { mutableStateOf(true) }

	CollapsibleBoxContent(
		expanded = expanded,
		onClick = {
			expanded = !expanded
		},
		modifier = modifier,
		headerTitle = headerTitle,
		content = content,
	)
}

@Composable
fun Design.CollapsibleBoxContent(
	expanded: Boolean,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	headerTitle: @Composable () -> Unit,
	content: @Composable (() -> Unit),
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// With a null indication a tap runs onClick without a ripple. Role.Button still exposes
		// the header to accessibility services as a button.
		ConstraintLayout(
			modifier = Modifier
				.clickable(
					interactionSource = remember { MutableInteractionSource() },
					indication = null,
					role = Role.Button,
					onClick = onClick
				)
				.fillMaxWidth()
				.heightIn(min = 44.dp)
				.padding(vertical = 4.dp)
		) {
			val (title, icon) = createRefs()

			Box(
				modifier = Modifier
					.constrainAs(ref = title) {
						start.linkTo(anchor = parent.start)
						// The title is bounded from the parent start to 16dp before the icon, so a
						// long title cannot run under the arrow.
						end.linkTo(anchor = icon.start, margin = 16.dp)
						top.linkTo(anchor = parent.top)
						bottom.linkTo(anchor = parent.bottom)
						width = Dimension.fillToConstraints
					}
			) {
				headerTitle()
			}

			// The target is 0 when expanded and 180 when collapsed, so each toggle turns the arrow
			// over smoothly instead of jumping.
			val angle by animateFloatAsState(targetValue = if (expanded) 0f else 180f)

			// The graphicsLayer shift only changes drawing, not layout, so the title's 16dp gap is
			// measured from the icon's unshifted position.
			this@CollapsibleBoxContent.Icon(
				painter = DesignIcons.arrow,
				modifier = Modifier
					// shifts the icon 6dp towards the end
					.graphicsLayer(translationX = with(LocalDensity.current) { 6.dp.toPx() })
					.rotate(degrees = angle)
					.constrainAs(ref = icon) {
						end.linkTo(anchor = parent.end)
						top.linkTo(anchor = parent.top)
						bottom.linkTo(anchor = parent.bottom)
					},
				tint = IconTint.PRIMARY
			)
		}

		// Expanding from the top and shrinking toward it keeps the header fixed while the content
		// slides. Once the exit animation ends, the content leaves composition.
		AnimatedVisibility(
			visible = expanded,
			enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
			exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut()
		) {
			content()
		}
	}
}

@Preview
@Composable
fun PreviewCollapsibleBox() {
	// Title and content are empty, so the preview shows only the header row with its arrow.
	DesignTheme(design = Design, elements = {
		Design.CollapsibleBox(
			headerTitle = { },
			content = {

			},
		)
	})
}
