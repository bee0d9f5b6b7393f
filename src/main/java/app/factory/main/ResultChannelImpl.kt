/*
 * Relays published result events to every current subscriber of results through one subject.
 */
package app.factory.main

import com.cyvator.logic.ResultEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ResultChannelImpl : ResultChannel {

	/**
	 * Nothing is replayed, so late subscribers miss earlier events.
	 */
	private val resultSubject = PublishSubject.create<ResultEvent>()

	override val results: Observable<ResultEvent>
		get() = resultSubject

	override fun publish(result: ResultEvent) {
		resultSubject.onNext(result)
	}
}
