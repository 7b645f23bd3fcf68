/*
 * Adapts getRootLabel to a one-argument function, so joinRootNames can pass INSTANCE to
 * joinToString as its transform; a scope getRootLabel does not know makes it throw.
 */
package app.drive;

import drive.settings.SearchScopeType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RootLabelMapper extends Lambda<CharSequence> implements Function1<SearchScopeType, CharSequence> {
	public static final RootLabelMapper INSTANCE = new RootLabelMapper();
	
	
	RootLabelMapper() {
		super(1);
	}
	
	public final CharSequence toLabel(SearchScopeType rootType) {
		Intrinsics.checkNotNullParameter(rootType, "it");
		return RootNamesKt.getRootLabel(rootType);
	}
	@Override
	public CharSequence invoke(SearchScopeType searchScopeType) {
	return toLabel(searchScopeType);
}}
