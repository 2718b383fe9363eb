/*
 * Shows MoreAppsItem entries in a lazy column. Each row is a full-width arrow button titled from
 * the item's string resource, with the description text below it. A click hands the item back
 * through onItemClick, so the caller decides what happens.
 */
package moreapps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ArrowButton
import app.theme.spaceMd
import app.theme.spaceXs

/**
 * One row per app: its name as a button and what the app is for under it.
 */
@Composable
fun MoreAppsList(
    models: List<MoreAppsItem>,
    onItemClick: (MoreAppsItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only visible rows are composed, and an empty models list draws nothing.
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        // Each row is padded spaceMd at the sides and spaceXs above and below.
        items(models) { item ->
            Column(Modifier.padding(horizontal = spaceMd, vertical = spaceXs)) {
                // The click lambda captures this row's item, so the callback receives the entry
                // that was tapped.
                ArrowButton(
                    text = stringResource(item.title),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onItemClick(item) },
                )
                // The description sits spaceXs below its button in body2 style.
                Text(
                    text = stringResource(item.description),
                    modifier = Modifier.padding(top = spaceXs),
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }
}
