package databinding

/**
 * The performance history layout has one binding, declared in com.cyvator.databinding; callers in
 * this package reach it under the same simple name.
 */
typealias FragmentPerformanceHistoryBinding = com.cyvator.databinding.FragmentPerformanceHistoryBinding
