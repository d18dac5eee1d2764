/*
 * Turns the choice made in CameraSelectionDialog into an action on ChatRoomBottomView. Photo
 * starts launchCameraCapture and Video calls requestCamera.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom;

import kr.co.weltalio.amasia.main.chatlist.chatroom.bottom.dialog.CameraSelectionDialog;

class CameraSelectionListener implements CameraSelectionDialog.CameraTypeSelectionListener {
  final ChatRoomBottomView bottomView;

  CameraSelectionListener(ChatRoomBottomView bottomView) {
    this.bottomView = bottomView;
  }

  @Override
  public void onCameraTypeSelected(CameraSelectionDialog.CameraType cameraType) {
    // Only the two enum values are handled. If the dialog passes null, this switch throws a
    // NullPointerException.
    switch (cameraType) {
      case Photo:
        bottomView.launchCameraCapture();
        break;
      case Video:
        bottomView.requestCamera();
        break;
    }
  }
}
