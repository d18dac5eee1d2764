/*
 * Handles the user lookup for the publish info dialog. On a reply it caches the returned user
 * under the dialog's first id. It then fills in the title, the info text with the nickname and id
 * count, and the grade image. Failures are ignored.
 */
package kr.co.weltalio.amasia.common.publish;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.Grade;

import retrofit2.Response;

class ExpiredUserCallback extends AMCallback<AMResponse<UserModel>> {

    final PublishInfoDialog dialog;

    ExpiredUserCallback(PublishInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        // The cache key is userIds[0], the first of the dialog's ids, even when the dialog holds
        // several.
        GlobalUserPool.getInstance().put(dialog.userIds[0], response.body().data);

        dialog.titleTextView.setText(dialog.getContext().getString(R.string.publish_dialog_title_expired));

        // The format gets the first user's nickname and the total number of ids. For example,
        // three ids yield that nickname and 3.
        dialog.infoTextView.setText(String.format(
                dialog.getContext().getString(R.string.publish_dialog_expired),
                response.body().data.getNickname(),
                dialog.userIds.length
        ));

        dialog.gradeImageView.loadImage(response.body().data.getImageUrl(), Grade.GRADE_PUBLISHER);
    }
}
