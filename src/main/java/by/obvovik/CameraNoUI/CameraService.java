package by.obvovik.CameraNoUI;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Takes a photo or records a video, with no screen opened.
 */
public class CameraService extends Service implements Camera.PictureCallback {

	private Camera camera;
	private MediaRecorder recorder;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Run the widget's action: "photo", "video" or "stop".
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if ("stop".equals(intent.getAction())) {
			stopSelf();
		} else if (camera == null) {
			try {
				show(R.id.layout_waiting);
				camera = Camera.open();
				// startPreview needs a target, and takePicture needs a running preview; an
				// unattached texture serves without a view.
				camera.setPreviewTexture(new SurfaceTexture(0));
				camera.startPreview();
				if ("photo".equals(intent.getAction())) {
					camera.takePicture(null, null, this);
				} else {
					// MediaRecorder can take the camera only after it is unlocked here.
					camera.unlock();
					MediaRecorder video = new MediaRecorder();
					video.setCamera(camera);
					// Sources must be set before the output format, and encoders after it.
					video.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
					video.setVideoSource(MediaRecorder.VideoSource.CAMERA);
					video.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
					video.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
					video.setVideoEncoder(MediaRecorder.VideoEncoder.H263);
					video.setOutputFile(newFile(R.string.video_name).getPath());
					video.prepare();
					video.start();
					// Set only after start() succeeds, so onDestroy never stops a recorder that
					// did not start.
					recorder = video;
					show(R.id.layout_recording);
				}
			} catch (Exception e) {
				fail();
			}
		}
		return START_NOT_STICKY;
	}

	/**
	 * Save the photo, then stop.
	 */
	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		try (FileOutputStream out = new FileOutputStream(newFile(R.string.photo_name))) {
			out.write(data);
			// onDestroy then releases the camera and restores the idle layout.
			stopSelf();
		} catch (Exception e) {
			fail();
		}
	}

	/**
	 * End the recording, free the camera and show the buttons again.
	 */
	@Override
	public void onDestroy() {
		if (recorder != null) {
			recorder.stop();
			recorder.release();
		}
		if (camera != null) {
			camera.release();
		}
		show(R.id.layout_idle);
	}

	private File newFile(int name) {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		dir.mkdirs();
		// The string resource is a date pattern, so each file is named by the current time.
		return new File(dir, new SimpleDateFormat(getString(name)).format(new Date()));
	}

	private void fail() {
		Toast.makeText(this, R.string.camera_error, Toast.LENGTH_SHORT).show();
		stopSelf();
	}

	private void show(int layout) {
		RemoteViews views = new RemoteViews(getPackageName(), R.layout.camera_widget);
		for (int id : new int[] {R.id.layout_idle, R.id.layout_recording, R.id.layout_waiting}) {
			views.setViewVisibility(id, id == layout ? View.VISIBLE : View.GONE);
		}
		AppWidgetManager manager = AppWidgetManager.getInstance(this);
		manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(this, CameraWidget.class)), views);
	}
}
