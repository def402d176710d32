/*
 * Loads the app's bundled JSON and image assets and swaps the screen fragments, using Gson to turn
 * JSON text into typed lists. It also holds small UI helpers for view visibility and the soft
 * keyboard, plus setTimeout/clearTimeout, which delay a Runnable on a shared Handler and let the
 * caller cancel it. The fragment methods cast the given Context to AppCompatActivity, so they need
 * an activity context.
 */
package com.selmero.recetaland;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.selmero.recetaland.MainActivity.Fragment.MainFragment;
import com.selmero.recetaland.MainActivity.Fragment.Recipe.MainRecipeFragment;
import com.selmero.recetaland.MainActivity.Fragment.Search.SearchFragment;
import com.selmero.recetaland.Model.Ingredient;
import com.selmero.recetaland.Model.Recipe;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class Helper {
    /**
     * Sizes the buffer from available(), fills it with one read call and decodes the bytes as
     * UTF-8. On an IOException it logs the trace and returns null instead of throwing, so callers
     * must handle a null string.
     */
    private static String getJsonFromAssets(Context context, String fileName) {
        String jsonString;
        try {
            InputStream is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            jsonString = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return jsonString;
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type List<Recipe>, which erasure would
     * otherwise lose, so Gson builds Recipe objects and not maps. If the asset could not be read,
     * json is null and Gson's fromJson returns null.
     */
    public static List<Recipe> getRecipesFromJSON(Context context, String filePath) {
        String json = getJsonFromAssets(context, filePath);
        Gson gson = new Gson();
        Type listType = new TypeToken<List<Recipe>>(){}.getType();
        return gson.fromJson(json, listType);
    }

    /**
     * Same as getRecipesFromJSON but for Ingredient elements; a null json string gives a null
     * list.
     */
    public static List<Ingredient> getIngredientsFromJSON(Context context, String filePath) {
        String json = getJsonFromAssets(context, filePath);
        Gson gson = new Gson();
        Type listType = new TypeToken<List<Ingredient>>(){}.getType();
        return gson.fromJson(json, listType);
    }

    /**
     * Returns null when the asset can't be opened; a stream that opens but can't be decoded also
     * yields null from decodeStream.
     */
    public static Bitmap getBitmapImageFromAssets(Context context, String imagePath) {
        AssetManager assetManager = context.getAssets();
        InputStream stream;
        Bitmap myBitmap;
        try {
            stream = assetManager.open(imagePath);
            myBitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return myBitmap;
    }

    /**
     * The view is made visible even when the bitmap is null, in which case setImageBitmap clears
     * the image.
     */
    public static void setImageFromPath(Context context, ImageView imageView, String imagePath) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(Helper.getBitmapImageFromAssets(context, imagePath));
    }

    /**
     * The returned Object is an opaque handle, to be passed back only to clearTimeout.
     */
    public static Object setTimeout(Runnable runnable, long delay) {
        return new TimeoutEvent(runnable, delay);
    }

    /**
     * Null and objects that aren't TimeoutEvent handles are ignored silently. Cancelling after the
     * callback has already run has no effect.
     */
    public static void clearTimeout(Object timeoutObj) {
        if (timeoutObj == null) {
            return;
        }
        if (timeoutObj instanceof TimeoutEvent) {
            ((TimeoutEvent) timeoutObj).cancelTimeout();
        }
    }

    public static void openMainFragment(Context context) {
        ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new MainFragment())
                .commit();
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hideView(View view) {
        // INVISIBLE keeps the view's layout space, unlike goneView, which frees it.
        view.setVisibility(View.INVISIBLE);
    }

    public static void goneView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED toggles the keyboard, so calling this while it is already shown can hide
            // it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Hiding needs the window token of the focused view; with no focused view nothing
            // happens.
            View focus = activity.getCurrentFocus();
            if (focus != null) {
                inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /**
     * The enter/exit animation pair runs when the new SearchFragment replaces whatever is in
     * fragment_container.
     */
    public static void showSearchFragmentFromRight(Context context) {
        ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                .replace(R.id.fragment_container, new SearchFragment())
                .commit();
    }

    public static void showSearchFragmentFromLeft(Context context) {
        ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.fragment_container, new SearchFragment())
                .commit();
    }

    /**
     * The recipe id goes into the fragment through newInstance instead of a constructor argument.
     */
    public static void showRecipeFragmentFromRight(Context context, Integer recipeId) {
        ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                .replace(R.id.fragment_container, MainRecipeFragment.newInstance(recipeId))
                .commit();
    }

    public static void showMainFragmentFromLeft(Context context) {
        ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.fragment_container, MainFragment.newInstance())
                .commit();
    }

    /**
     * The posted callback stays queued after cancelling; cancelTimeout only clears the Runnable,
     * so when the delay expires the callback finds null and does nothing.
     */
    private static class TimeoutEvent {
        /**
         * Handler() binds to the Looper of the thread that first loads this class, which happens
         * on the first setTimeout call, so every callback runs on that thread.
         */
        private static Handler handler = new Handler();
        /**
         * volatile makes a null written by cancelTimeout visible to the Looper thread that runs
         * the posted callback.
         */
        private volatile Runnable runnable;

        private TimeoutEvent(Runnable runnable, long delay) {
            this.runnable = runnable;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads the field so that cancelTimeout() can stop the pending call
                    if (TimeoutEvent.this.runnable != null) {
                        TimeoutEvent.this.runnable.run();
                    }
                }
            }, delay);
        }

        private void cancelTimeout() {
            this.runnable = null;
        }
    }
}
