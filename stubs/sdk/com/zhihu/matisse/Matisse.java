// Stand-in for the Matisse image picker (no registry serves it): hands the choice to the system
// picker (ACTION_GET_CONTENT) and reads the chosen Uris back from its result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {

    public static SelectionCreator from(Activity activity) {
        return new SelectionCreator(activity);
    }

    /** One Uri for a single pick, every item of the clip data for several. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
