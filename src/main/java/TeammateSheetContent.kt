/*
 * Lays out a teammate presence section as a vertical column with 16 dp between children. The team
 * presence avatars always come first, and a temporary expectations message follows only when one
 * is passed. The preview renders the section inside the Intercom theme on a surface, with three
 * placeholder avatars and no expectation message.
 */
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.m5.IntercomTheme
import io.intercom.android.sdk.m5.components.TemporaryExpectationsComponent
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.views.holder.TeamPresenceAvatars
import io.intercom.android.sdk.views.holder.TeamPresenceState

@Composable
fun TeammateSheetContent(
  modifier: Modifier = Modifier,
  teamPresenceState: TeamPresenceState,
  temporaryExpectationMessage: String? = null,
  ) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp),
  ) {
    TeamPresenceAvatars(teamPresenceState = teamPresenceState)
    // A null message leaves the avatars as the only child, so the column adds no spacing gap after
    // them.
    if (temporaryExpectationMessage != null) {
      TemporaryExpectationsComponent(temporaryExpectationMessage)
    }
  }
}

@Preview
@Composable
fun TeammateSheetContentPreview() {
  IntercomTheme {
    Surface {
      TeammateSheetContent(
        teamPresenceState = TeamPresenceState.UnassignedPresenceState(
          listOf(
            Avatar.create("", "A"),
            Avatar.create("", "B"),
            Avatar.create("", "C"),
          ),
          "Typically replies in under 1m",
          "Send us a message and one of our teammates will be happy to help you",
        ),
      )
    }
  }
}
