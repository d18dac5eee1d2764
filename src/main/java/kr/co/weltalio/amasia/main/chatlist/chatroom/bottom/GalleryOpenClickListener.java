/*
 * Sends a tap on the gallery's open control to ChatRoomBottomGalleryView.openGallery. The
 * debouncing base class filters repeat taps, and the listener is built with the gallery view's
 * binding.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GalleryOpenClickListener extends DebouncingOnClickListener {
  final ChatRoomBottomGalleryView_ViewBinding binding;
  final ChatRoomBottomGalleryView galleryView;

  GalleryOpenClickListener(ChatRoomBottomGalleryView_ViewBinding binding, ChatRoomBottomGalleryView galleryView) {
    this.binding = binding;
    this.galleryView = galleryView;
  }

  @Override
  public void doClick(View v) {
    galleryView.openGallery();
  }
}
