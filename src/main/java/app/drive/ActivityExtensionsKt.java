/*
 * Resolves the activity or context behind an ActivityResultCaller, accepting only a Fragment or a
 * ComponentActivity; any other implementation makes both methods throw IllegalArgumentException.
 */
package app.drive;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.activity.result.ActivityResultCaller;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityExtensionsKt {
	/**
	 * Returns the activity a fragment is attached to, or the host itself when it is an activity.
	 **/
	public static final ComponentActivity requireHostActivity(ActivityResultCaller host) {
		Intrinsics.checkNotNullParameter(host, "<this>");
		ComponentActivity activity;
		// requireActivity throws when the fragment is not attached, so this branch fails instead
		// of yielding null.
		if(host instanceof Fragment) { activity = ((Fragment)host).requireActivity(); }
		else if(host instanceof ComponentActivity) { return (ComponentActivity)host; }
		else { throw new IllegalArgumentException(); }
		
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
		return activity;
	}
	
	public static final Context requireHostContext(ActivityResultCaller host) {
		Intrinsics.checkNotNullParameter(host, "<this>");
		Context context;
		// The activity branch returns at once because an activity is itself a Context; only a
		// fragment needs requireContext.
		if(host instanceof Fragment) { context = ((Fragment)host).requireContext(); }
		else if(host instanceof ComponentActivity) { return (Context)host; }
		else { throw new IllegalArgumentException(); }
		

		return context;
	}
}
