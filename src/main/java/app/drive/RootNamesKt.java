/*
 * Builds display labels for sync scopes from string resources. getRootLabel maps Public, Shared
 * and Private to their strings and throws for any other scope. getRootLabelById first resolves an
 * id to its scope and throws when none is found. joinRootNames joins the labels of every usable
 * scope except Global.
 */
package app.drive;

import com.calralia.drive.R;
import android.content.Context;

import app.context.AppContext;

import drive.settings.SearchScopeType;
import drive.settings.RootManager;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** Resolves localized display labels for root sync scopes. */
public abstract class RootNamesKt {
	public static final String joinRootNames() {
		Iterable<SearchScopeType> rootTypes = SearchScopeType.getEntries();
		Collection<SearchScopeType> activeRootTypes = new ArrayList<>();
		for(SearchScopeType rootType : rootTypes) {
			// Global must be skipped, as getRootLabel has no label for it and would throw; scopes
			// RootManager reports unusable are dropped too.
			if(rootType != SearchScopeType.Global && RootManager.isRootUsable(rootType)) {
				activeRootTypes.add(rootType);
			}
		}
		// Limit -1 means no truncation, so "..." never appears; with no usable scopes the result
		// is an empty string.
		return CollectionsKt.joinToString(
			activeRootTypes,
			", ",
			"", "", -1, "...", RootLabelMapper.INSTANCE);
	}
	
	public static final String getRootLabel(SearchScopeType rootType) {
		Intrinsics.checkNotNullParameter(rootType, "rootType");
		Context context = AppContext.getContext();
		int id;
		switch(rootType) {
			case Public:     id = R.string.files_destination_public;    break;
			case Shared:     id = R.string.files_destination_shared;    break;
			case Private:    id = R.string.files_destination_private;    break;
			default: throw new IllegalArgumentException("invalid root");
		}
		
		String string = context.getString(id);
		Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
		return string;
	}
	
	public static final String getRootLabelById(String rootId) {
		Intrinsics.checkNotNullParameter(rootId, "rootId");
		SearchScopeType rootType = RootManager.getRootType(rootId);
		if(rootType == null) {
			throw new IllegalArgumentException("invalid root " + rootId);
		}
		return getRootLabel(rootType);
	}
}
