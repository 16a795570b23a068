/*
 * Binds the fragment_make_nfc_payment layout, whose ConstraintLayout root holds an included app
 * bar and a Lottie animation view. bind finds the app_bar view and wraps it in an AppBarBinding
 * before it looks up the animation, so callers reach the app bar's children through that nested
 * binding. The first ID that is not found ends binding with a NullPointerException that names it.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.asus.asaka_mobile_new.R;

public final class FragmentMakeNfcPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, so the app bar's widgets are reached as appBar's own
   * fields, and its root through appBar.getRoot().
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  private FragmentMakeNfcPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeNfcPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeNfcPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_make_nfc_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeNfcPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // AppBarBinding.bind runs before lottie_animation is checked, so any failure inside the
      // nested bind surfaces before a missing animation view would be reported.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = rootView.findViewById(id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, matching the type
      // getRoot returns.
      return new FragmentMakeNfcPaymentBinding((ConstraintLayout) rootView, binding_appBar,
          lottieAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
