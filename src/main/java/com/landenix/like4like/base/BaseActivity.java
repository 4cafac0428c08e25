/*
 * Template for every screen. onCreate sets the layout, builds the binding object by reflection
 * from the subclass's type argument, then runs the three init hooks in a fixed order. Any view
 * that has this activity as its click listener reaches handleClick with only its view id. The
 * activity also keeps its own ViewModelStore, and a factory that builds view models through their
 * no-argument constructor.
 */
package com.landenix.like4like.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.lang.reflect.ParameterizedType;

import unnamed.ViewModel;
import unnamed.ViewModelFactory;
import unnamed.ViewModelStore;

/**
 * Base of every screen: sets the layout, binds its views into B (an Activity*Binding made from the
 * content view), then calls initViews, initData and initListeners. Clicks go to handleClick.
 */
public abstract class BaseActivity<B> extends Activity implements View.OnClickListener {
    public B binding;
    private final ViewModelStore viewModelStore = new ViewModelStore();

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    public abstract void handleClick(int viewId);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The binding class is read from the direct generic superclass, so a screen must extend
        // BaseActivity directly with a concrete type argument; an intermediate subclass or a raw
        // type makes this cast fail.
        Class<B> bindingClass = (Class<B>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        try {
            // The binding needs a public constructor taking the content root View, and
            // setContentView must already have run, or every findViewById inside it returns null.
            binding = bindingClass.getConstructor(View.class).newInstance(findViewById(android.R.id.content));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // These run in this order on every create, including after recreation, so initData and
        // initListeners always see the views initViews prepared.
        initViews();
        initData();
        initListeners();
    }

    @Override
    public void onClick(View view) {
        handleClick(view.getId());
    }

    public void openActivity(Class<?> activityClass, boolean finishThis) {
        startActivity(new Intent(this, activityClass));
        // With finishThis true, this screen leaves the back stack, so Back from the new screen
        // does not return here.
        if (finishThis) {
            finish();
        }
    }

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * Creates a view model through its no-argument constructor.
     */
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return new ViewModelFactory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    // A view model without a public no-argument constructor fails here with
                    // IllegalStateException.
                    return modelClass.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }
}
