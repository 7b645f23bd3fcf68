/*
 * Binds the radio_options layout, a ScrollView holding two radio groups and seven options. bind
 * walks the ids in a fixed order: group_one, option_one, option_two, group_two, then option_three
 * to option_seven. It stops at the first id not found and throws a NullPointerException with that
 * id's resource name. Each found view is kept in a final field for direct access.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.calralia.drive.R;

public final class RadioOptionsBinding implements ViewBinding {
   @NonNull
   private final ScrollView root;

   @NonNull
   public final RadioGroup groupOne;

   @NonNull
   public final MaterialRadioButton optionOne;

   @NonNull
   public final MaterialRadioButton optionTwo;

   @NonNull
   public final RadioGroup groupTwo;

   @NonNull
   public final MaterialRadioButton optionThree;

   /**
    * Unlike the other options, this field is typed as a plain RadioButton, so only RadioButton
    * members are reachable through it.
    */
   @NonNull
   public final RadioButton optionFour;

   @NonNull
   public final MaterialRadioButton optionFive;

   @NonNull
   public final MaterialRadioButton optionSix;

   @NonNull
   public final MaterialRadioButton optionSeven;

   private RadioOptionsBinding(
      @NonNull ScrollView root,
      @NonNull RadioGroup groupOne,
      @NonNull MaterialRadioButton optionOne,
      @NonNull MaterialRadioButton optionTwo,
      @NonNull RadioGroup groupTwo,
      @NonNull MaterialRadioButton optionThree,
      @NonNull RadioButton optionFour,
      @NonNull MaterialRadioButton optionFive,
      @NonNull MaterialRadioButton optionSix,
      @NonNull MaterialRadioButton optionSeven
   ) {
      this.root = root;
      this.groupOne = groupOne;
      this.optionOne = optionOne;
      this.optionTwo = optionTwo;
      this.groupTwo = groupTwo;
      this.optionThree = optionThree;
      this.optionFour = optionFour;
      this.optionFive = optionFive;
      this.optionSix = optionSix;
      this.optionSeven = optionSeven;
   }

   @Override
   @NonNull
   public ScrollView getRoot() {
      return root;
   }

   @NonNull
   public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so nothing is attached and no parent layout params are applied.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static RadioOptionsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // attachToRoot stays false so the ScrollView itself is returned. When attachToParent is true
      // the parent must be non-null, because addView is called on it.
      View root = inflater.inflate(R.layout.radio_options, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static RadioOptionsBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress. Every break leaves it at the failing id, so the message
      // after the block can name it.
      int id;
      missingId: {
         id = R.id.group_one;
         // findChildViewById looks only below the root and returns null when nothing matches. A
         // match of another type fails the generic cast with ClassCastException.
         RadioGroup groupOne = ViewBindings.findChildViewById(rootView, id);
         if (groupOne == null) {
            break missingId;
         }

         id = R.id.option_one;
         MaterialRadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
         if (optionOne == null) {
            break missingId;
         }

         id = R.id.option_two;
         MaterialRadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
         if (optionTwo == null) {
            break missingId;
         }

         id = R.id.group_two;
         RadioGroup groupTwo = ViewBindings.findChildViewById(rootView, id);
         if (groupTwo == null) {
            break missingId;
         }

         id = R.id.option_three;
         MaterialRadioButton optionThree = ViewBindings.findChildViewById(rootView, id);
         if (optionThree == null) {
            break missingId;
         }

         id = R.id.option_four;
         // Looked up as a RadioButton, so a MaterialRadioButton in the layout also fits here.
         RadioButton optionFour = ViewBindings.findChildViewById(rootView, id);
         if (optionFour == null) {
            break missingId;
         }

         id = R.id.option_five;
         MaterialRadioButton optionFive = ViewBindings.findChildViewById(rootView, id);
         if (optionFive == null) {
            break missingId;
         }

         id = R.id.option_six;
         MaterialRadioButton optionSix = ViewBindings.findChildViewById(rootView, id);
         if (optionSix == null) {
            break missingId;
         }

         id = R.id.option_seven;
         MaterialRadioButton optionSeven = ViewBindings.findChildViewById(rootView, id);
         if (optionSeven == null) {
            break missingId;
         }

         // The root is cast to ScrollView only once every child is found, so a wrong root type
         // surfaces only after all lookups succeed.
         return new RadioOptionsBinding((ScrollView) rootView, groupOne, optionOne, optionTwo,
             groupTwo, optionThree, optionFour, optionFive, optionSix, optionSeven);
      }
      // getResourceName turns the numeric id into its full resource name for the message. For
      // example, the message names option_five when both groups and options one to four were found
      // but option_five was not.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
