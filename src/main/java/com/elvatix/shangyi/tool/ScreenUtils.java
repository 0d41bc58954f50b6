/*
 * Static screen helpers that read display metrics captured by init: screen size, dp-to-pixel
 * conversion and a Glide image load that sizes its view to the image's aspect ratio. Before init
 * runs, the size methods return 0 and dpToPx returns -1. appContext is set only once, while the
 * metrics are refreshed on every init call.
 */
package com.elvatix.shangyi.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

public class ScreenUtils {
	private static Context appContext;
	private static DisplayMetrics displayMetrics;
	private static boolean debugMode = true;

	public static int getScreenWidth() {
		if (displayMetrics != null) {
			return displayMetrics.widthPixels;
		}
		return 0;
	}

	// Some screen heights are scaled down to a 672px reference height
	public static int getScreenHeight() {
		// A height of 700 lies in 696..720 and becomes 700*672/720 = 653, and 720 becomes exactly
		// 672. That branch writes its result back into the shared metrics, so later calls see the
		// scaled value; 720 then hits the first range and stays 672. A height of 1080 falls in
		// 1044..1080 and returns 1008 without being stored. The fourth range only takes
		// 1000..1043, since 1044..1080 matched above. It and the final else both return the raw
		// height.
		int deepHeight = 672;
		if (displayMetrics != null) {
			if (displayMetrics.heightPixels >= deepHeight
					&& displayMetrics.heightPixels <= (deepHeight + 24)) {
				return displayMetrics.heightPixels;
			} else if (displayMetrics.heightPixels >= (deepHeight + 24)
					&& displayMetrics.heightPixels <= (deepHeight + 48)) {
				displayMetrics.heightPixels = displayMetrics.heightPixels
						* deepHeight
						/ (deepHeight + 48);
				return displayMetrics.heightPixels;
			} else if (displayMetrics.heightPixels >= (deepHeight + 372)
					&& displayMetrics.heightPixels <= (deepHeight + 408)) {
				return displayMetrics.heightPixels * deepHeight
						/ (deepHeight + 48);
			} else if (displayMetrics.heightPixels >= (deepHeight + 328)
					&& displayMetrics.heightPixels <= (deepHeight + 408)) {
				return displayMetrics.heightPixels;
			} else {
				return displayMetrics.heightPixels;
			}
		}
		return 0;
	}

	public static int dpToPx(float dp) {
		if (displayMetrics == null)
			return -1;
		float scale = displayMetrics.density;
		// Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5 =
		// 28px.
		return (int) (dp * scale + 0.5f);
	}

	public static int dpToPx(int dp) {
		if (displayMetrics == null)
			return -1;
		float scale = displayMetrics.density;
		return (int) (dp * scale + 0.5f);
	}

	public static void init(Context context, WindowManager wm, boolean debugMode) {

		if (appContext == null) {
			ScreenUtils.appContext = context;
		}

		displayMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(displayMetrics);

		ScreenUtils.debugMode = debugMode;
	}
	public static void loadImage(Context context, final String url, int icon,
								 final ImageView imageView) {
		GlideHelper.getRequestManager(context).load(url)
				.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
				.listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
					// Resizes the view's height to keep the image's aspect ratio at the view's width
					@Override
					public boolean onResourceReady(Drawable resource,
									 Object model, com.bumptech.glide.request.target.Target<Drawable> target,
									 com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
						if (imageView == null) {
							return false;
						}

						// FIT_XY stretches the drawable to fill the box, so the height set below
						// decides the drawn proportions.
						if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
							imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						}
						ViewGroup.LayoutParams params = imageView
								.getLayoutParams();
						int vw = imageView.getWidth()
								- imageView.getPaddingLeft()
								- imageView.getPaddingRight();
						// Height follows width. A 500x300 image in a view with 1000px inner width
						// gives scale 2 and inner height 600, then the vertical padding is added
						// back.
						float scale = (float) vw / (float) resource.getIntrinsicWidth();
						int vh = Math.round(resource.getIntrinsicHeight() * scale);
						params.height = vh + imageView.getPaddingTop()
								+ imageView.getPaddingBottom();
						imageView.setLayoutParams(params);
						// Returning false lets Glide go on to set the drawable into the view.
						return false;
					}
					@Override
					public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e,
									 Object model,
									 com.bumptech.glide.request.target.Target<Drawable> target,
									 boolean isFirstResource) {
						return false;
					}
				})
				.placeholder(icon)
				.error(icon)
				.into(imageView);
	}
}
