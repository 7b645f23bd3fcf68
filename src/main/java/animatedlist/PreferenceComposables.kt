/*
 * Builds the Compose rows of a preferences screen: switch rows, choice-dialog rows, section
 * headers, bottom-navigation items and a Play services warning banner. Switch and list rows first
 * check that their key is registered with the PreferencesViewModel, throwing IllegalStateException
 * if it is not, then read the current value from the model (stateHolder for choices, entriesState
 * for preferences). Each row is drawn through PreferenceItem, which lays out icon, title, optional
 * summary and an optional trailing control, and dims colors when disabled. In inspection mode the
 * registration checks are skipped and both value readers return true. Changes go to the model
 * (setBooleanPreference, showChoiceDialog) or to DriveSettings, then to the optional onChange
 * callback.
 */
package animatedlist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.banner.MessageType as BannerLevel
import app.banner.ChoiceTitleBanner
import app.drive.PlayServicesUtils
import app.drive.PreferenceOption
import app.drive.roundedBackground
import app.deeplink.BottomNavigationItem
import drive.settings.DriveSettings
import settings.PreferencesViewModel

/**
 * Switch row backed by the model's choice state rather than the preference entries; a tap on the
 * rounded box or on the switch stores the new value through setBooleanPreference and then calls
 * onChange.
 */
@Composable
fun PreferenceChoiceEntry(
    @DrawableRes iconId: Int,
    title: String,
    key: String,
    model: PreferencesViewModel,
    modifier: Modifier = Modifier,
    onChange: ((Boolean) -> Unit)? = null,
) {
    IsChoiceRegistered(model, key)
    // A plain local, not remembered state, so the switch shows whatever getChoiceValue returns
    // each time this composable runs.
    var checkedState: Boolean = getChoiceValue(model, key)
    val onCheckedChange: (Boolean) -> Unit = {
        checkedState = it
        model.setBooleanPreference(key, it)
        if (onChange != null) {
            onChange(it)
        }
    }

    Box(
        modifier = modifier
            .roundedBackground(MaterialTheme.colorScheme.secondaryContainer, ItemPosition.All.shape)
            .clickable(onClick = { onCheckedChange(!checkedState) }),
    ) {
        PreferenceItem(
            iconId = iconId,
            title = title,
            trailing = {
                Switch(
                    checked = checkedState,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .semantics(properties = remember(title) { ChoiceTitleSemantics(title) }),
                )
            },
        )
    }
}

/**
 * Section label whose 60dp start inset matches the title start in PreferenceItem (16dp padding +
 * 24dp icon + 20dp padding); the first header gets 32dp top space, later ones 16dp.
 */
@Composable
fun PreferenceHeader(
    @StringRes titleId: Int,
    isFirst: Boolean = true,
) {
    Text(
        text = stringResource(titleId),
        modifier = Modifier.padding(
            start = 60.dp,
            top = if (isFirst) 32.dp else 16.dp,
            end = 16.dp,
            bottom = 4.dp,
        ),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.labelLarge,
    )
}

/**
 * Shared row layout: icon, a weighted column with title and optional summary that takes the
 * remaining width, then the trailing content at the end. Colors of icon and text go through
 * setupForegroundColor, so foregroundColor overrides the theme and disabled rows are dimmed.
 */
@Composable
@JvmName("PreferenceItem")
fun PreferenceItem(
    @DrawableRes iconId: Int,
    title: String,
    modifier: Modifier = Modifier,
    summary: String? = null,
    enabled: Boolean = true,
    trailing: @Composable (() -> Unit)? = null,
    foregroundColor: Color? = null,
    onClick: (() -> Unit)? = null,
) {
    // A disabled row or one without onClick gets the bare Modifier, so it has no click handler and
    // no ripple.
    val clickModifier = if (onClick != null && enabled) {
        Modifier.clickable(onClick = { onClick() })
    } else {
        Modifier
    }

    Row(
        modifier = modifier
            .padding(end = 16.dp)
            .fillMaxWidth()
            .then(clickModifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon reuses the title as its content description.
        Icon(
            painter = painterResource(iconId),
            contentDescription = title,
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 20.dp, bottom = 20.dp)
                .size(24.dp),
            tint = MaterialTheme.colorScheme.onSurface.setupForegroundColor(enabled, foregroundColor),
        )

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(top = 12.dp),
                color = MaterialTheme.colorScheme.onSurface.setupForegroundColor(enabled, foregroundColor),
                style = MaterialTheme.typography.bodyLarge,
            )

            // Only a null summary is skipped; an empty string still adds a Text with its 2dp
            // padding.
            summary?.let {
                Text(
                    text = summary,
                    modifier = Modifier.padding(top = 2.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.setupForegroundColor(enabled, foregroundColor),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            Spacer(modifier = Modifier.height(12.dp))
        }

        if (trailing != null) {
            trailing()
        }
    }

}

/**
 * Row showing the selected option's title as its summary unless a summary is passed; a click opens
 * the model's choice dialog, but only when canChange returns true, which TrueProvider always does
 * by default.
 */
@Composable
fun PreferenceListItem(
    @DrawableRes iconId: Int,
    title: String,
    key: String,
    values: Array<PreferenceOption>,
    model: PreferencesViewModel,
    modifier: Modifier = Modifier,
    summary: String? = null,
    onChange: ((String) -> Unit)? = null,
    enabled: Boolean = true,
    foregroundColor: Color? = null,
    canChange: () -> Boolean = TrueProvider,
) {
    IsPreferenceRegistered(model, key)
    val value = getPreferenceValue(model, key)
    // first throws NoSuchElementException when the stored value matches none of the options, so
    // every possible stored value needs an entry in values.
    val selected = values.first { value == it.value }
    PreferenceItem(
        iconId = iconId,
        title = title,
        modifier = modifier,
        summary = summary ?: stringResource(selected.titleId),
        enabled = enabled,
        foregroundColor = foregroundColor,
        onClick = {
            if (canChange()) {
                // The dialog gets a map from title resource id to option value; associate keeps
                // the last option when two share a titleId. The current value is passed as its
                // string form.
                model.showChoiceDialog(
                    key,
                    title,
                    values.associate { it.titleId to it.value },
                    value.toString(),
                    onChange,
                )
            }
        },
    )
}

/**
 * Fixed 48dp-high column of the given width with the icon above a one-line title that ellipsizes
 * when too long.
 */
@Composable
fun PreferenceNavigationBarItem(item: BottomNavigationItem, width: Dp, modifier: Modifier = Modifier) {
    Column(
        modifier
            .padding(8.dp)
            .height(48.dp)
            .width(width),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(item.icon),
            contentDescription = stringResource(item.title),
        )

        Text(
            text = stringResource(item.title),
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

@Composable
fun PreferenceNavigationBarItemWrapper(item: BottomNavigationItem, width: Dp, isCurrent: Boolean) {
    // The current item gets the same rounded secondaryContainer background used by
    // PreferenceChoiceEntry; other items get no background.
    PreferenceNavigationBarItem(
        item,
        width,
        if (isCurrent) Modifier.roundedBackground(MaterialTheme.colorScheme.secondaryContainer, ItemPosition.All.shape) else Modifier
    )
}

@Composable
fun PreferencePlayServiceBanner() {
    // Read during composition because the click listener below runs later, outside it, and needs a
    // context to launch the intent.
    val context = LocalContext.current

    // Nothing is shown while the services are available
    val unavailable = PlayServicesUtils.getPlayServicesAvailability().observeAsState().value ?: return
    // The unavailability value supplies the banner's title and action string ids as well as the
    // intent to launch.
    val resources = unavailable.resources
    val listener = {
        context.startActivity(unavailable.intent)
    }
    ChoiceTitleBanner(
        BannerLevel.WARNING,
        stringResource(resources.titleId),
        actionText = stringResource(resources.actionId),
        onAction = listener,
    ).Show(Modifier.padding(16.dp))
}

/**
 * Switch row backed by entriesState; the stored value must be a Boolean. The new value is written
 * to DriveSettings only when addSetting is true, and onChange is called either way; the shown
 * state always comes from the model.
 */
@Composable
fun PreferenceSwitchItem(
    @DrawableRes iconId: Int,
    title: String,
    key: String,
    model: PreferencesViewModel,
    modifier: Modifier = Modifier,
    onChange: ((Boolean) -> Unit)? = null,
    summary: String? = null,
    enabled: Boolean = true,
    foregroundColor: Color? = null,
    addSetting: Boolean = true,
) {
    IsPreferenceRegistered(model, key)
    // Throws ClassCastException if the entry for key holds a non-Boolean value.
    val checkedValue: Boolean = getPreferenceValue(model, key) as Boolean
    val onCheckedChange: (Boolean) -> Unit = {
        if(addSetting)
            DriveSettings.putPreference(key, it)
        if (onChange != null) {
            onChange(it)
        }
    }

    val onClickHandler: () -> Unit = {
        onCheckedChange(!checkedValue)
    }

    PreferenceItem(
        iconId = iconId,
        title = title,
        modifier = modifier.clickable(enabled = enabled, onClick = onClickHandler),
        summary = summary,
        enabled = enabled,
        trailing = {
            Switch(
                checked = checkedValue,
                onCheckedChange = onCheckedChange,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .semantics(properties = remember(title) { SwitchTitleSemantics(title) }),
                enabled = enabled,
            )
        },
        foregroundColor = foregroundColor,
    )
}

// Previews have no registered entries, so the check is skipped there
@Composable
private fun IsChoiceRegistered(model: PreferencesViewModel, key: String) {
    if (LocalInspectionMode.current) {
        return
    }
    // Choice keys are checked against stateHolder, which is the same holder getChoiceValue reads
    // from.
    if (!model.stateHolder.hasChoice(key)) {
        throw IllegalStateException(
            "Missing choice registration for " + key +
                ". Please add the key to the PreferencesViewModel.setupChoiceEntries() call"
        )
    }
}

// Previews have no registered entries, so the check is skipped there
@Composable
private fun IsPreferenceRegistered(model: PreferencesViewModel, key: String) {
    if (LocalInspectionMode.current) {
        return
    }
    // Preference keys are checked against entriesState, the holder getPreferenceValue reads from.
    if (!model.entriesState.hasKey(key)) {
        throw IllegalStateException(
            "Missing preference registration for " + key +
                ". Please add the key to the PreferencesViewModel.setup() call"
        )
    }
}

@Composable
private fun getPreferenceValue(model: PreferencesViewModel, key: String): Any {
    return if (LocalInspectionMode.current) {
        true
    } else {
        // The !! throws NullPointerException when the entry is missing or its value is null.
        model.entriesState.entries[key]?.value!!
    }
}

@Composable
private fun getChoiceValue(model: PreferencesViewModel, key: String): Boolean {
    return if (LocalInspectionMode.current) {
        true
    } else {
        // The !! throws NullPointerException when stateHolder has no entry for key.
        model.stateHolder.entries[key]!!
    }
}

// A given color takes precedence; disabled items are drawn with reduced alpha
@Composable
private fun Color.setupForegroundColor(enabled: Boolean, foregroundColor: Color? = null): Color {
    var color = foregroundColor ?: this
    if (!enabled) {
        // The alpha is replaced, not multiplied, so a color at alpha 0.5 also ends up at 0.38.
        color = color.copy(alpha = 0.38f)
    }
    return color
}

/** [PreferenceNavigationBarItemWrapper] for an item [weight] dp wide, highlighted when [selected]. */
@Composable
fun PreferenceNavigationBarItemWrapper(item: BottomNavigationItem, weight: Float, selected: Boolean) {
    // The float is converted directly to dp, so a weight of 72f gives a 72.dp wide item.
    PreferenceNavigationBarItemWrapper(item, weight.dp, selected)
}
