package channel

import io.reactivex.subjects.Subject

/**
 * Stream the home module providers publish their module states to, and the home view model reads
 * from (a PublishSubject in practice).
 */
typealias ModuleChannel<T> = Subject<T>
