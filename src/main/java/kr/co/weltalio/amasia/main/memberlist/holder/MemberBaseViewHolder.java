/*
 * Base RecyclerView holder for a member row that shows a profile image, a nickname and a status
 * message. Subclasses add views and override bindUser, setTitle and setHighlighted, and the last
 * two do nothing here.
 */
package kr.co.weltalio.amasia.main.memberlist.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.Grade;

public class MemberBaseViewHolder extends RecyclerView.ViewHolder {

    GradeImageView profileImgView;

    TextView nameTextView;

    TextView descTextView;

    public MemberBaseViewHolder(View itemView) {
        super(itemView);
        // ButterKnife chooses the binding class from the runtime class, so a subclass's own
        // _ViewBinding fills these fields as well as the subclass's fields.
        ButterKnife.bind(this, itemView);
    }

    public Context getContext() {
        return this.itemView.getContext();
    }

    public void setTitle(String title) {
    }

    public void bindUser(UserModel user) {
        this.nameTextView.setText(user.getNickname());
        this.descTextView.setText(user.getStatusMessage());

        // Publishers get the publisher grade frame in place of their own grade, and their gender
        // is still passed to the image loader.
        if (user.isPublisher()) {
            profileImgView.loadImageByGender(user.getImageUrl(), Grade.GRADE_PUBLISHER, user.getGender());
        } else {
            profileImgView.loadImageByGender(user.getImageUrl(), user.getGrade(), user.getGender());
        }
    }

    public void setHighlighted(boolean highlighted) {

    }
}
