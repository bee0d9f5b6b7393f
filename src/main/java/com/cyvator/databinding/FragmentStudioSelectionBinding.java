/*
 * Abstract binding for a form screen with a FrameLayout root, an included GreetingAppbarBinding
 * toolbar, a ConstraintLayout form container, a RecyclerView, a FrameLayout footer and a
 * TextInputEditText search field. It holds six numbered boolean flags and an AuthView presenter.
 * Each has an abstract setter the subclass implements and a getter that returns the protected
 * field. The flags carry no meaning in this class beyond their numbers, so callers and the
 * subclass must agree on which flag drives which view.
 */
package com.cyvator.databinding;

import app.ui.binding2.GreetingAppbarBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.onboarding2.AuthView;

/**
 * Base for a form screen with a toolbar, a list, a footer and an input, driven by six boolean
 * flags and a presenter.
 */
public abstract class FragmentStudioSelectionBinding extends ViewDataBinding {
	/**
	 * All six flags start false, so every getFlag method returns false until its matching setter
	 * runs.
	 */
	protected boolean flagOne;
	protected boolean flagTwo;
	protected boolean flagThree;
	protected boolean flagFour;
	protected boolean flagFive;
	protected boolean flagSix;
	/**
	 * Null until setPresenter runs; getPresenter returns it unchanged.
	 */
	protected AuthView presenter;
	public final FrameLayout root;
	public final GreetingAppbarBinding toolbar;
	public final ConstraintLayout formContainer;
	public final RecyclerView list;
	public final FrameLayout footer;
	public final TextInputEditText searchEditText;


	/**
	 * The two FrameLayouts are distinct: the first becomes root and the second becomes footer, so
	 * their order matters.
	 */
	protected FragmentStudioSelectionBinding(Object object, View view, int field, FrameLayout layout, GreetingAppbarBinding greetingAppbarBinding, ConstraintLayout constraintLayout, RecyclerView recyclerView, FrameLayout layout1, TextInputEditText textInputEditText) {
		// The toolbar binding, container, list and input each have a distinct type, so only the
		// two FrameLayouts can be swapped without a compile error.
		super(object, view, field);
		this.root = layout;
		this.toolbar = greetingAppbarBinding;
		this.formContainer = constraintLayout;
		this.list = recyclerView;
		this.footer = layout1;
		this.searchEditText = textInputEditText;
	}

	/**
	 * Each setter is implemented by the generated subclass, which stores the value and requests a
	 * rebind.
	 */
	public abstract void setPresenter(AuthView presenter);
	public AuthView getPresenter() { return presenter; }
	public abstract void setFlagOne(boolean flagOne);

  public boolean getFlagOne() {
    return flagOne;
  }
	public abstract void setFlagTwo(boolean flagTwo);

  public boolean getFlagTwo() {
    return flagTwo;
  }
	public abstract void setFlagThree(boolean flagThree);

  public boolean getFlagThree() {
    return flagThree;
  }
	public abstract void setFlagFour(boolean flagFour);

  public boolean getFlagFour() {
    return flagFour;
  }
	public abstract void setFlagFive(boolean flagFive);

  public boolean getFlagFive() {
    return flagFive;
  }
	public abstract void setFlagSix(boolean flagSix);

  public boolean getFlagSix() {
    return flagSix;
  }

}
