/*
 * Turns edits to a TextView's text into a ValueObservable stream. Each subscriber gets its own
 * TextWatcherListener, which is handed to the observer as its disposable and then registered on
 * the view. Disposing the listener removes it from the view. Only onTextChanged emits values, and
 * getValue reads the view's current text.
 */
package widget.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.observable.ValueObservable
import reactivex.LoginArgs
import disposable.ListenerDisposable

internal class TextViewTextChangeObservable(private val view: TextView) : ValueObservable<CharSequence>() {
    override fun prepareObserver(observer: LoginArgs<in CharSequence>) {
        val listener = TextWatcherListener(view, observer)
        // Called before the watcher is added, so no text event can reach the observer ahead of
        // onSubscribe.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override fun getValue(): CharSequence {
        return view.text
    }

    private class TextWatcherListener(private val view: TextView, private val observer: LoginArgs<in CharSequence>) :
        ListenerDisposable(), TextWatcher {

        override fun unsubscribe() {
            view.removeTextChangedListener(this)
        }

        override fun afterTextChanged(editable: Editable) {

        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Drops changes that arrive after the observer has disposed the listener.
            if (!isDisposed) {
                observer.onNext(charSequence)
            }
        }
    }
}
