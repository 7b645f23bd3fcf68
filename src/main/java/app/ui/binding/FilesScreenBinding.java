/*
 * Binds the views of the files browser layout, whose root is a CoordinatorLayout, into one
 * immutable holder. There is no inflate method here, so callers pass an already inflated root to
 * bind. bind walks twenty-two lookups in ascending id order. Five of the found views are included
 * sub-layouts, each wrapped right away by its own binding class's bind method; the rest are stored
 * directly. The first absent view ends the walk with a NullPointerException carrying that view's
 * resource name, so a partially bound object is never returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calralia.drive.ui.widgets.FilesSwipeRefreshLayout;

/**
 * Binding for the files browser screen.
 */
public final class FilesScreenBinding implements ViewBinding {
    /**
     * Root of the screen, returned by getRoot(). bind casts the passed view to CoordinatorLayout
     * only when constructing, after every child was found.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds the ListItemBinding built from the included view found under its id, not the raw View.
     * Reach that included view through this object.
     */
    @NonNull
    public final ListItemBinding includeSearch;

    /**
     * An IconTextItemBinding wrapping the included view; like includeSearch, it is created inside
     * bind before the next lookup runs.
     */
    @NonNull
    public final IconTextItemBinding includeSort;

    /**
     * recyclerFiles and recyclerFolders are two separate required RecyclerViews, each found by its
     * own id.
     */
    @NonNull
    public final RecyclerView recyclerFiles;

    @NonNull
    public final RecyclerView recyclerFolders;

    @NonNull
    public final TextView emptyTitle;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ChipGroup chipGroupFilter;

    @NonNull
    public final Chip chipAll;

    @NonNull
    public final Chip chipDocuments;

    @NonNull
    public final Chip chipImages;

    @NonNull
    public final Chip chipVideos;

    /**
     * scrollFilters and scrollTypes are two separate required HorizontalScrollViews. bind looks up
     * scrollFilters between chipImages and chipDocuments because lookups follow id order, not
     * field order.
     */
    @NonNull
    public final HorizontalScrollView scrollFilters;

    @NonNull
    public final Chip chipAudio;

    @NonNull
    public final Chip chipOther;

    @NonNull
    public final ChipGroup chipGroupType;

    @NonNull
    public final HorizontalScrollView scrollTypes;

    /**
     * Typed BottomNavBinding and built from the view found under the very first id bind checks. If
     * that view is absent, nothing else is looked up.
     */
    @NonNull
    public final BottomNavBinding includeToolbar;

    /**
     * A ViewerOverlayBinding wrapping the included view found second in lookup order.
     */
    @NonNull
    public final ViewerOverlayBinding includeHeader;

    /**
     * An ActionButtonsBinding wrapping the included view found after the two empty-state texts.
     */
    @NonNull
    public final ActionButtonsBinding includeFooter;

    @NonNull
    public final FloatingActionButton fabUpload;

    /**
     * An app-specific FilesSwipeRefreshLayout found by id as a child of the root, not the root
     * itself.
     */
    @NonNull
    public final FilesSwipeRefreshLayout swipeRefresh;

    /**
     * Twenty-three parameters, many sharing a type: six Chips, two ChipGroups, two RecyclerViews,
     * two TextViews and two HorizontalScrollViews. Java matches them only by position, so the call
     * in bind must follow this order exactly. A swap between two same-typed views would compile
     * and silently bind the wrong view to a field.
     */
    private FilesScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ListItemBinding includeSearch,
            @NonNull IconTextItemBinding includeSort,
            @NonNull RecyclerView recyclerFiles,
            @NonNull RecyclerView recyclerFolders,
            @NonNull TextView emptyTitle,
            @NonNull TextView emptyMessage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ChipGroup chipGroupFilter,
            @NonNull Chip chipAll,
            @NonNull Chip chipDocuments,
            @NonNull Chip chipImages,
            @NonNull Chip chipVideos,
            @NonNull HorizontalScrollView scrollFilters,
            @NonNull Chip chipAudio,
            @NonNull Chip chipOther,
            @NonNull ChipGroup chipGroupType,
            @NonNull HorizontalScrollView scrollTypes,
            @NonNull BottomNavBinding includeToolbar,
            @NonNull ViewerOverlayBinding includeHeader,
            @NonNull ActionButtonsBinding includeFooter,
            @NonNull FloatingActionButton fabUpload,
            @NonNull FilesSwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.includeSearch = includeSearch;
        this.includeSort = includeSort;
        this.recyclerFiles = recyclerFiles;
        this.recyclerFolders = recyclerFolders;
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        this.contentLayout = contentLayout;
        this.chipGroupFilter = chipGroupFilter;
        this.chipAll = chipAll;
        this.chipDocuments = chipDocuments;
        this.chipImages = chipImages;
        this.chipVideos = chipVideos;
        this.scrollFilters = scrollFilters;
        this.chipAudio = chipAudio;
        this.chipOther = chipOther;
        this.chipGroupType = chipGroupType;
        this.scrollTypes = scrollTypes;
        this.includeToolbar = includeToolbar;
        this.includeHeader = includeHeader;
        this.includeFooter = includeFooter;
        this.fabUpload = fabUpload;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilesScreenBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that the failure path reports the one that came
        // back null. For example, if every view up to chipGroupFilter is present but chipAll is
        // missing, id is 2131362554 when control reaches the throw.
        int id = 2131361915;
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView != null) {
            // The included view is wrapped immediately. If this nested bind throws, none of the
            // lookups after it run.
            BottomNavBinding bottomNav = BottomNavBinding.bind(toolbarView);

            id = 2131362107;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView != null) {
                // Same pattern for the second included view: find it by id, then wrap it before
                // moving on.
                ViewerOverlayBinding header = ViewerOverlayBinding.bind(headerView);

                id = 2131362169;
                FloatingActionButton fabUpload = ViewBindings.findChildViewById(rootView, id);
                if (fabUpload != null) {

                    id = 2131362170;
                    View searchView = ViewBindings.findChildViewById(rootView, id);
                    if (searchView != null) {
                        // The search include is wrapped here. Its variable is named search, but it
                        // is passed to the includeSearch field.
                        ListItemBinding search = ListItemBinding.bind(searchView);

                        id = 2131362174;
                        View sortView = ViewBindings.findChildViewById(rootView, id);
                        if (sortView != null) {
                            // The sort include is wrapped here, and the resulting binding becomes
                            // includeSort.
                            IconTextItemBinding sort = IconTextItemBinding.bind(sortView);

                            id = 2131362177;
                            RecyclerView recyclerFiles = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerFiles != null) {

                                id = 2131362178;
                                // swipeRefresh is checked between the two RecyclerViews because
                                // its id lies between theirs. Lookup order follows id values only.
                                FilesSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                                if (swipeRefresh != null) {

                                    id = 2131362179;
                                    RecyclerView recyclerFolders = ViewBindings.findChildViewById(rootView, id);
                                    if (recyclerFolders != null) {

                                        id = 2131362180;
                                        TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (emptyTitle != null) {

                                            id = 2131362181;
                                            TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
                                            if (emptyMessage != null) {

                                                id = 2131362182;
                                                View footerView = ViewBindings.findChildViewById(rootView, id);
                                                if (footerView != null) {
                                                    // The footer include is wrapped as
                                                    // ActionButtonsBinding and later passed to
                                                    // includeFooter.
                                                    ActionButtonsBinding actionButtonsBinding = ActionButtonsBinding.bind(footerView);

                                                    id = 2131362251;
                                                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (contentLayout != null) {

                                                        id = 2131362553;
                                                        ChipGroup chipGroupFilter = ViewBindings.findChildViewById(rootView, id);
                                                        if (chipGroupFilter != null) {

                                                            id = 2131362554;
                                                            Chip chipAll = ViewBindings.findChildViewById(rootView, id);
                                                            if (chipAll != null) {

                                                                id = 2131362555;
                                                                // chipImages is checked before scrollFilters and
                                                                // chipDocuments, although it is declared after
                                                                // chipDocuments, because its id is lower.
                                                                Chip chipImages = ViewBindings.findChildViewById(rootView, id);
                                                                if (chipImages != null) {

                                                                    id = 2131362556;
                                                                    HorizontalScrollView scrollFilters = ViewBindings.findChildViewById(rootView, id);
                                                                    if (scrollFilters != null) {

                                                                        id = 2131362557;
                                                                        Chip chipDocuments = ViewBindings.findChildViewById(rootView, id);
                                                                        if (chipDocuments != null) {

                                                                            id = 2131362577;
                                                                            Chip chipVideos = ViewBindings.findChildViewById(rootView, id);
                                                                            if (chipVideos != null) {

                                                                                id = 2131362578;
                                                                                Chip chipAudio = ViewBindings.findChildViewById(rootView, id);
                                                                                if (chipAudio != null) {

                                                                                    id = 2131362579;
                                                                                    // chipGroupType comes between chipAudio and
                                                                                    // chipOther in lookup order for the same id-order
                                                                                    // reason.
                                                                                    ChipGroup chipGroupType = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (chipGroupType != null) {

                                                                                        id = 2131362580;
                                                                                        Chip chipOther = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (chipOther != null) {

                                                                                            id = 2131362581;
                                                                                            HorizontalScrollView scrollTypes = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (scrollTypes != null) {
                                                                                                // The cast to CoordinatorLayout happens only here,
                                                                                                // after all twenty-two children were found. A root
                                                                                                // of another type throws ClassCastException at this
                                                                                                // point, not the NullPointerException below.
                                                                                                return new FilesScreenBinding((CoordinatorLayout) rootView,
                                                                                                        search, sort, recyclerFiles, recyclerFolders,
                                                                                                        emptyTitle, emptyMessage, contentLayout,
                                                                                                        chipGroupFilter, chipAll, chipDocuments,
                                                                                                        chipImages, chipVideos, scrollFilters,
                                                                                                        chipAudio, chipOther, chipGroupType, scrollTypes,
                                                                                                        bottomNav, header, actionButtonsBinding,
                                                                                                        fabUpload, swipeRefresh);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single failure path for all twenty-two checks. Since each branch only falls through,
        // the message names exactly one id: the first one missing in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
