package com.calralia.drive.ui.activities

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.ColumnScope
import animatedlist.ActionItem
import animatedlist.SelectableContactItem
import animatedlist.SizedFileItem
import app.invite.ShareAction
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import animatedlist.BottomSheetController
import animatedlist.DialogsKt
import animatedlist.ItemPosition
import animatedlist.SelectionState
import animatedlist.SheetsKt
import app.contacts.Contact
import app.drive.metadata.ExtendedItemPermission
import app.invite.InviteAction
import app.invite.InviteResult
import app.invite.ShareInviteViewModel
import app.invite.ShareInvitesData
import app.invite.ShareItemData
import app.permissions.PermissionRole
import app.permissions.PermissionRoles
import base.BaseActivity
import base.Themed
import com.calralia.drive.R
import invite.InviteHeader

/**
 * Invites people to the file or folder that the FILE_INFO_ID extra names, and manages whom it is shared with:
 * [ShareInviteViewModel] loads the item and its shares, the routes of [NavHostBuilder] show them (a new invite: people
 * found by name, their role, a message; or the list of those it is shared with), a sheet changes a person's role or
 * removes them. The screen ends with RESULT_OK and the FILE_INFO_ID when nobody is left, as My shares expects.
 */
class ShareInviteActivity : BaseActivity() {

    val viewModel: ShareInviteViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.sheet_share_invite)
        if (savedInstanceState == null) viewModel.load(intent.getIntExtra(FILE_INFO_ID, -1))
        setContent { Themed { Screen() } }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Screen() {
        val navController = rememberNavController()
        viewModel.navigator.Register(navController, this)
        val sheetState = SheetsKt.rememberExpandedModalBottomSheetState(currentComposer, 0)
        val controller = remember(sheetState) { BottomSheetController(sheetState) }
        val route = navController.currentBackStackEntryAsState().value?.destination?.route
        val action = if (route == "manageInvite") InviteAction.ManageInvite else InviteAction.NewInvite
        BackHandler(route == "newInvite" || route == "manageInvite") { ManageInviteToggleAction(navController, this).invoke() }
        LoadingScreenContent(navController, this, controller, action).invoke(PaddingValues(0.dp), currentComposer, 0)
        // the sheet shows while a person is picked: the reset a second after a role change lets go of the one tapped then
        if (controller.showSheet.value && viewModel.dialogState.permission != null) {
            val sheet: @Composable ColumnScope.() -> Unit = { RoleSheet(action, controller) }
            @Suppress("UNCHECKED_CAST")
            SheetsKt.OxModalBottomSheetLayout(controller, null, null, 0L, 0L, 0f, 0L, null, null,
                sheet as androidx.compose.runtime.internal.ComposableLambda, {}, currentComposer, 0, 0, 510)
        }
        viewModel.dialog?.let { DialogsKt.OxDialog(it, null, currentComposer, 8, 2) }
    }

    /** The roles for the person the sheet is open for, and their removal. */
    @Composable
    private fun RoleSheet(action: InviteAction, controller: BottomSheetController) {
        val item = viewModel.dialogState
        val permission = item.permission ?: return
        Column(Modifier.padding(bottom = 24.dp)) {
            Text(permission.displayName ?: permission.emailAddress.orEmpty(), Modifier.padding(24.dp, 8.dp),
                style = MaterialTheme.typography.titleMedium)
            listOf(PermissionRole.VIEWER, PermissionRole.EDITOR, PermissionRole.AUTHOR).forEach { role ->
                ActionItem(stringResource(role.nameRes), {
                    controller.showSheet.value = false
                    viewModel.applyRole(action, role)
                }, icon = if (item.hasPermissionFor(role)) R.drawable.ic_chevron_right_24px else R.drawable.ic_row_menu)
            }
            ActionItem(stringResource(R.string.share_invite_remove), {
                controller.showSheet.value = false
                viewModel.removeEntry(action, permission)
            }, icon = R.drawable.ic_delete_24, tint = MaterialTheme.colorScheme.error)
        }
    }

    companion object {
        private const val FILE_INFO_ID = "com.calralia.drive.intent.Extra.FILE_INFO_ID"

        @JvmStatic
        fun getViewModel(activity: ShareInviteActivity): ShareInviteViewModel = activity.viewModel

        @JvmStatic
        fun inviteTitleStyle(activity: ShareInviteActivity): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)

        @JvmStatic
        fun recipientsTitleStyle(activity: ShareInviteActivity): TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)

        /** Adding people: the item, the search for them, the message, those added; Send invites them. */
        @JvmStatic
        @Composable
        fun newInviteScreen(
            activity: ShareInviteActivity, navController: NavHostController, header: InviteHeader, shareData: ShareInvitesData,
            contacts: List<Contact>, message: String, controller: BottomSheetController, searchResult: InviteResult,
        ) {
            Column(Modifier.fillMaxSize()) {
                LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                    InviteLazyListBuilder(shareData, navController, header, activity, contacts, searchResult, message, controller)
                        .invoke(this)
                }
                if (shareData.hasNewShares()) {
                    Button({ activity.viewModel.shareInvite(InviteAction.NewInvite) }, Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        Text(stringResource(R.string.share_invite_send))
                    }
                }
            }
        }

        /** Whom the item is shared with; a tap on a person opens the sheet of their role. */
        @JvmStatic
        @Composable
        fun manageInviteScreen(activity: ShareInviteActivity, shareData: ShareInvitesData, controller: BottomSheetController, searchResult: InviteResult) {
            val people = shareData.shareList.filterIsInstance<ExtendedItemPermission>()
            Column(Modifier.fillMaxSize()) {
                LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                    item { activity.header() }
                    people.forEachIndexed { index, permission ->
                        item {
                            shareItem(activity, ShareItemData(permission, shareData.isReadOnly || index == 0, shareData.isFile, activity.viewModel.dialogState.state),
                                controller, ItemPosition.fromIndex(index, people.size))
                        }
                    }
                }
                if (!shareData.isReadOnly) {
                    Button({ activity.viewModel.navigation().navigateTo("newInvite") }, Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        Text(stringResource(R.string.share_invite_add))
                    }
                }
            }
        }

        /** A person's row with their role; a tap opens the sheet of their role, unless the item is read only. */
        @JvmStatic
        @Composable
        fun shareItem(activity: ShareInviteActivity, item: ShareItemData, controller: BottomSheetController, position: ItemPosition) {
            val permission = item.permission ?: return
            val selected = activity.viewModel.dialogState.permission == permission
            val state = when {
                selected && activity.viewModel.dialogState.state == ShareAction.UpdatePermission -> SelectionState.Loading
                selected -> SelectionState.Selected
                else -> SelectionState.Unselected
            }
            SelectableContactItem(permission.displayName ?: permission.emailAddress.orEmpty(), state, position, {
                activity.viewModel.dialogState = item
                controller.showSheet.value = true
            }, permission.emailAddress, item.isReadOnly, stringResource(PermissionRoles.roleNameRes(permission, item.isFile)))
        }

        /** The notice that only the owner may change whom the item is shared with. */
        @JvmStatic
        @Composable
        fun readOnlyNotice(activity: ShareInviteActivity) {
            Text(stringResource(R.string.share_invite_read_only), Modifier.padding(vertical = 16.dp),
                MaterialTheme.colorScheme.onSurfaceVariant)
        }

        /** The message that goes with the invitation. */
        @JvmStatic
        @Composable
        fun messageScreen(activity: ShareInviteActivity, message: String) {
            Column(Modifier.fillMaxSize()) {
                OutlinedTextField(message, activity.viewModel::onMessageChanged, Modifier.fillMaxWidth().weight(1f),
                    label = { Text(stringResource(R.string.share_invite_message_label)) })
                Button({ activity.viewModel.navigation().navigateBack() }, Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Text(stringResource(R.string.ok))
                }
            }
        }

        /** Bits of the person's role, one per part, for a role none of the offered ones has. */
        @JvmStatic
        @Composable
        fun customPermissionsScreen(activity: ShareInviteActivity, navController: NavHostController, permissionState: ShareItemData) {
            tabletPermissionsScreen(activity, permissionState, InviteAction.ManageCustomInvite)
        }

        /** The roles of the person as a screen (where no sheet is shown). */
        @JvmStatic
        @Composable
        fun tabletPermissionsScreen(activity: ShareInviteActivity, permissionState: ShareItemData, action: InviteAction) {
            Column(Modifier.fillMaxSize()) {
                listOf(PermissionRole.VIEWER, PermissionRole.EDITOR, PermissionRole.AUTHOR).forEach { role ->
                    ActionItem(stringResource(role.nameRes), {
                        activity.viewModel.applyRole(action, role)
                        activity.viewModel.navigation().navigateBack()
                    }, icon = R.drawable.ic_chevron_right_24px)
                }
            }
        }
    }

    @Composable
    private fun header() {
        val header = viewModel.getHeader()
        SizedFileItem(header.title, header.iconRes, ItemPosition.All, iconColor = header.image, size = header.subtitle)
    }
}

/** The search field's typed text: the people it finds. */
class SearchQueryAction(private val activity: ShareInviteActivity) : (String) -> Unit {
    override fun invoke(query: String) = ShareInviteActivity.getViewModel(activity).onQueryChanged(query)
}

/** A person picked among those found: added to the invite. */
class ContactSelectedAction(private val activity: ShareInviteActivity) : (Contact) -> Unit {
    override fun invoke(contact: Contact) = ShareInviteActivity.getViewModel(activity).onContactSelected(contact)
}

/** The found list closed: the search starts anew. */
class ContactRemovedAction(private val activity: ShareInviteActivity) : () -> Unit {
    override fun invoke() = ShareInviteActivity.getViewModel(activity).resetState()
}

/** The field's action: the list of found people is dropped. */
class SearchSubmitAction(private val activity: ShareInviteActivity) : () -> Unit {
    override fun invoke() = ShareInviteActivity.getViewModel(activity).clearContacts()
}

/** The message row: opens the message route. */
class OpenMessageAction(private val activity: ShareInviteActivity) : () -> Unit {
    override fun invoke() = ShareInviteActivity.getViewModel(activity).navigation().navigateTo("message")
}
