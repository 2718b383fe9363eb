/*
 * Shows a list of recent wins inside a JalroNixContainer and moves it to the index held by the
 * state item. JalroNixRecentWins reads the list item from a MutableState and lays out one card per
 * win, bottom-up. A LaunchedEffect keyed on that index jumps there on its first run and animates
 * later changes. JalroNixRecentWin draws each card with an avatar or a blank space, the game and
 * player names and the formatted amount, and it hands the clicked item back to the caller.
 */
package adapter.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.animateScrollByItems
import app.theme.overlay
import app.theme.paddingMedium
import app.theme.paddingSmall
import app.theme.paddingXxs
import app.theme.spaceMd
import app.theme.spaceSm
import coil.compose.AsyncImage
import extensions.toFormattedBalanceCzk
import jalronix.JalroNixPosition
import jalronix.JalroNixRecentWinItem
import jalronix.JalroNixRecentWinsListItem
import java.math.BigDecimal
import kotlin.time.Duration.Companion.seconds

/**
 * cardWidth also sets the list's height in JalroNixRecentWins.
 */
private val cardWidth = 416.dp
private val spacing = paddingXxs
private val avatarSize = 48.dp
/**
 * cardHeight sets each card's height, and with spacing it is also the per-item step of the
 * animated scroll, so the two stay in step.
 */
private val cardHeight = 80.dp

/**
 * Only key and imageUrl vary between sample items.
 */
private fun createEntry(key: String, imageUrl: String?) = JalroNixRecentWinItem(
    key = key,
    gameId = 1,
    gameName = "Multiplay 81",
    playerName = "Alex",
    imageUrl = imageUrl,
    winCzk = BigDecimal.valueOf(82558),
    interval = 0L
)

// Sample entries; every other one has an empty image URL instead of none
private val entries by lazy {
    // Keys run "0" to "4", and even indices get a non-null URL. The card only checks for null, so
    // items 0, 2 and 4 take the AsyncImage branch and items 1 and 3 get a Spacer.
    List(5) { createEntry(it.toString(), if (it % 2 == 0) "" else null) }
}

@Composable
fun JalroNixRecentWins(
    itemState: MutableState<JalroNixRecentWinsListItem?>,
    modifier: Modifier = Modifier,
    onItemClicked: (JalroNixRecentWinItem) -> Unit
) {
    // The first position is jumped to directly, later changes are animated
    var isFirstScroll by remember { mutableStateOf(true) }
    // If the value is null, nothing is composed and the scroll effect never starts. isFirstScroll
    // is remembered above this return, so it survives a null phase.
    val recentWins = itemState.value ?: return
    val listState = rememberLazyListState()
    // reverseLayout puts item 0 at the bottom and stacks later items upward. User scrolling is
    // off, so only the effect below moves the list.
    JalroNixContainer(JalroNixPosition.SINGLE, modifier) { innerModifier ->
        LazyColumn(
            modifier = innerModifier.height(cardWidth),
            state = listState,
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(spacing),
            userScrollEnabled = false
        ) {
            // Keying by item.key keeps each card's identity when the list changes. LazyColumn
            // rejects duplicate keys.
            items(
                items = recentWins.items,
                key = { it.key }
            ) { item ->
                JalroNixRecentWin(
                    item = item,
                    onClick = onItemClicked,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
    // LocalDensity can only be read during composition, so it is captured here for use inside the
    // effect.
    val density = LocalDensity.current
    // A new index restarts this block and cancels any scroll still running.
    LaunchedEffect(recentWins.index) {
        // It animates only after the first run and when the target is at or past the first visible
        // item. For example, with first visible 3, index 5 animates, while index 1 jumps straight
        // to item 1.
        if (!isFirstScroll && recentWins.index >= listState.firstVisibleItemIndex) {
            // It scrolls one step of cardHeight + spacing per item over 2 seconds with
            // FastOutSlowInEasing.
            listState.animateScrollByItems(
                cardHeight + spacing,
                density,
                recentWins.index,
                2.seconds,
                FastOutSlowInEasing
            )
        } else {
            listState.scrollToItem(recentWins.index)
        }
        // This is set after either branch, so the next index change can animate.
        isFirstScroll = false
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun JalroNixRecentWin(
    item: JalroNixRecentWinItem,
    onClick: (JalroNixRecentWinItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole card is clickable. Its fixed height has to match the step used by the scroll
    // animation.
    Card(
        onClick = { onClick(item) },
        modifier = modifier.height(cardHeight),
        shape = RoundedCornerShape(paddingMedium),
        backgroundColor = overlay,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(spaceMd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (item.imageUrl != null) {
                AsyncImage(
                    model = item.imageUrl,

                    // decorative
                    contentDescription = null,
                    modifier = Modifier
                        .size(avatarSize)
                        .clip(RoundedCornerShape(paddingSmall)),
                    contentScale = ContentScale.Crop
                )
            } else {
                // A Spacer the same size as the avatar keeps the text aligned when there is no
                // image.
                Spacer(modifier = Modifier.size(avatarSize))
            }
            // weight(1f) gives the names the leftover width, so the amount keeps its natural width
            // at the end of the row.
            Column(
                modifier = Modifier
                    .padding(horizontal = spaceSm)
                    .weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // Long names are cut to one line with an ellipsis, which keeps the card at its
                // fixed height.
                Text(
                    text = item.gameName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle2
                )
                Text(
                    text = item.playerName,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.caption
                )
            }
            // The amount is formatted by toFormattedBalanceCzk and drawn in the theme's primary
            // color.
            Text(
                text = item.winCzk.toFormattedBalanceCzk(),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.h6
            )
        }
    }
}
