package ly.apptnew.blazar;

import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.newphoto.NewPhotoActivity;

class AnimateMessengerLayoutTask implements Runnable {
    final BlazarModel model;

    AnimateMessengerLayoutTask(BlazarModel model) {
      this.model = model;
    }

    public void run() {
      AnimationSet animation = new AnimationSet(true);
      // Slides in from 300 px right of its final position over 300 ms.
      animation.addAnimation(new TranslateAnimation(TranslateAnimation.ABSOLUTE, 300.0F, TranslateAnimation.ABSOLUTE, 0.0F, TranslateAnimation.ABSOLUTE, 0.0F, TranslateAnimation.ABSOLUTE, 0.0F));
      animation.setDuration(300);

      // The messenger view may be absent, so it is null-checked; the choose-effect frame is then
      // set to View.INVISIBLE, which keeps its layout space.
      View messenger = ((NewPhotoActivity)this.model.mContext).findViewById(R.id.messengerLayout);

      if (messenger != null) {
        messenger.startAnimation(animation);
        messenger.setVisibility(View.VISIBLE);
      }

      ((NewPhotoActivity)this.model.mContext).findViewById(R.id.chooseEffectTextFrameLayout).setVisibility(View.INVISIBLE);
    }
  }
