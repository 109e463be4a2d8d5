package com.fenrorex.universal.dagger.component;

import android.content.Context;

/**
 * Stand-in for the maker's application-wide Dagger component: it only hands out the Context.
 */
public interface AppComponent {
    Context context();
}
