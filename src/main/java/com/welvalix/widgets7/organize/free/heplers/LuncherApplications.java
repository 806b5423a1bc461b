/*
 * Lists the installed launchable activities as App objects. It asks the PackageManager for
 * ACTION_MAIN plus CATEGORY_LAUNCHER, the same match a home screen uses. The label and icon are
 * loaded up front for every result, so the work grows with the number of installed apps.
 */
package com.welvalix.widgets7.organize.free.heplers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.welvalix.widgets7.organize.free.objects.App;

import java.util.ArrayList;
import java.util.List;

public class LuncherApplications {

	/**
	 * Every activity the launcher can start (ACTION_MAIN with CATEGORY_LAUNCHER), with its label,
	 * package, activity class name and icon.
	 */
	public static ArrayList<App> getApplications(Context context) {
		PackageManager manager = context.getPackageManager();

		// The null data means that only the action and the category take part in the match.
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);

		// Flags 0 adds no filtering; when nothing matches, the result is an empty list.
		List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
		ArrayList<App> applications = new ArrayList<App>();

		for (ResolveInfo info : infos) {
			App app = new App();
			app.setName(info.loadLabel(manager).toString());
			app.setPackage(info.activityInfo.packageName);
			// activityInfo.name is the full class name, for example com.example.calc.Main, and
			// together with the package it names the exact component to start.
			app.setActivity(info.activityInfo.name);
			// loadIcon falls back to a default icon when the activity and the app have none.
			app.setIcon(info.loadIcon(manager));
			applications.add(app);
		}

		return applications;
	}
}
