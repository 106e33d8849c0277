/*
 * Builds a ViewBindingHolder for any view binding type T by calling, through reflection, the
 * static inflate method that T declares.
 */
package com.seltatra.record.scaffold.func

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder

@Suppress("UNCHECKED_CAST")
inline fun <reified T : ViewBinding> createViewBindingHolder(parent: ViewGroup): ViewBindingHolder<T> {

    // Looks up inflate(LayoutInflater, ViewGroup, boolean). Kotlin's Boolean::class.java is the
    // primitive boolean, which matches that signature. A type without it throws
    // NoSuchMethodException.
    val method = T::class.java.getDeclaredMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    )

    // The receiver argument is ignored for a static method. Passing false uses the parent's layout
    // params but leaves attaching the view to the caller.
    return ViewBindingHolder(
        method.invoke(
            T::class.java,
            LayoutInflater.from(parent.context),
            parent,
            false,
        ) as T
    )
}
