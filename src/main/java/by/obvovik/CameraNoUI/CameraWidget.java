package by.obvovik.CameraNoUI;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Widget to activate the CameraService.
 */
public class CameraWidget extends AppWidgetProvider {
	
	/**
	 * Stop the service when the last widget is removed.
	 */
	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		// Runs only after the last widget instance is gone.
		context.stopService(new Intent(context, CameraService.class));
	}

	/**
	 * Bind the widget buttons to the matching CameraService actions.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.camera_widget);

		//handle clicking on the photo button
		Intent intentPhoto = new Intent(context, CameraService.class);
		intentPhoto.setAction("photo");
		// All three intents share request code 0 and differ only by action, which keeps their
		// PendingIntents distinct; giving two buttons the same action would make them fire the
		// same intent.
		PendingIntent pendingPhoto = PendingIntent.getService(context, 0, intentPhoto, 0);
		views.setOnClickPendingIntent(R.id.button_photo, pendingPhoto);

		//handle clicking on the video button
		Intent intentVideo = new Intent(context, CameraService.class);
		intentVideo.setAction("video");
		PendingIntent pendingVideo = PendingIntent.getService(context, 0, intentVideo, 0);
		views.setOnClickPendingIntent(R.id.button_video, pendingVideo);

		//handle clicking on the recording layout to stop
		Intent intenStop = new Intent(context, CameraService.class);
		intenStop.setAction("stop");
		PendingIntent pendingStop = PendingIntent.getService(context, 0, intenStop, 0);
		// Stop is bound to the recording layout rather than a button, so a tap anywhere on it
		// while recording ends the capture.
		views.setOnClickPendingIntent(R.id.layout_recording, pendingStop);

		// Every widget instance gets the same views and bindings.
		appWidgetManager.updateAppWidget(appWidgetIds, views);
	}

}
