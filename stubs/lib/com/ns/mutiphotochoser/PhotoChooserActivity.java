/*
 * Stand-in for the multi-photo chooser library com.ns.mutiphotochoser (no registry serves it):
 * lists the device's pictures with check boxes, at most PHOTO_LIMIT of them ticked, and OK returns
 * RESULT_OK with the ticked pictures' paths in PHOTO_PATHS. Started by the action the manifest
 * gives it.
 */
package com.ns.mutiphotochoser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

public class PhotoChooserActivity extends Activity {
    private static final String EXTRA_PHOTO_LIMIT = "com.ns.mutiphotochoser.extra.PHOTO_LIMIT";
    private static final String EXTRA_PHOTO_PATHS = "com.ns.mutiphotochoser.extra.PHOTO_PATHS";
    private static final String PERMISSION = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;
    private Button ok;
    private int limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limit = getIntent().getIntExtra(EXTRA_PHOTO_LIMIT, Integer.MAX_VALUE);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > limit)
                list.setItemChecked(position, false);
            showCount();
        });
        ok = new Button(this);
        ok.setOnClickListener(v -> finishWithChoice());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ok, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(root);
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(PERMISSION) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{PERMISSION}, 1);
        else
            loadPictures();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        loadPictures();
    }

    private void loadPictures() {
        paths.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext())
                paths.add(cursor.getString(0));
            cursor.close();
        }
        ArrayList<String> names = new ArrayList<>();
        for (String path : paths)
            names.add(new File(path).getName());
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        showCount();
    }

    private void showCount() {
        ok.setText(getString(android.R.string.ok) + " (" + list.getCheckedItemCount()
                + (limit < Integer.MAX_VALUE ? "/" + limit : "") + ")");
    }

    private void finishWithChoice() {
        ArrayList<String> chosen = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++)
            if (checked.get(i))
                chosen.add(paths.get(i));
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PHOTO_PATHS, chosen));
        finish();
    }
}
