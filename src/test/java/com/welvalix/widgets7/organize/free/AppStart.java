/*
 * Sets up each screen through Robolectric's activity controller and walks its views, printing
 * every TextView that has text; it asserts nothing. started follows the intent a screen started by
 * loading the class it names and setting that up as well. Each "Next screen" printed is therefore
 * the actual following screen.
 */
package com.welvalix.widgets7.organize.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone would, with Robolectric as the host: the launcher icon's screen, then
 * a widget added to the home screen and its configure screen, printing what each shows.
 * Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		Activity help = Robolectric.setupActivity(AcHelp.class);
		print("Help (launcher icon)", help.getWindow().getDecorView());
		print("Next screen", started(help));

		AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
		// createWidget inflates the widget's layout under a new widget id, as a home screen would
		// when the widget is added.
		int widgetId = shadowOf(manager).createWidget(WidgetBlue.class, R.layout.widget_blue);
		print("Widget " + widgetId + " on the home screen", shadowOf(manager).getViewFor(widgetId));

		// The configure intent carries the new widget id, as a host sends it when a widget is
		// added.
		Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		Activity settings = Robolectric.buildActivity(AcSettings.class, configure).setup().get();
		print("Settings (widget set-up)", settings.getWindow().getDecorView());
		print("Next screen", started(settings));
	}

	private static View started(Activity from) {
		// Takes the next intent this activity started; when there is none, nothing is printed.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			return null;
		}
		try {
			// The component's class is loaded by name, and asSubclass throws ClassCastException if
			// the class is not an Activity.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class);
			return Robolectric.buildActivity(type, next).setup().get().getWindow().getDecorView();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void print(String title, View view) {
		System.out.println("== " + title);
		if (view != null) {
			print(view, "  ");
		}
	}

	private static void print(View view, String indent) {
		// Only TextViews with text are printed; empty ones and other views are passed over, but
		// their children are still walked.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// The indent is passed on unchanged, so nested views print flat at a single level.
				print(group.getChildAt(i), indent);
			}
		}
	}
}
