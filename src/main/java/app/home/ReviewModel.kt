/*
 * Holds one customer review: a float rating, a name and the review text. Its companion builds a
 * fixed list of five sample reviews, each rated 5, which also serves as the default list.
 */
package app.home

class ReviewModel(
    val rating: Float,
    val customerName: String,
    val review: String,
) {
    companion object {
        fun getDefaultReviewList() = getSampleReviews()

        fun getSampleReviews() = listOf(
            ReviewModel(
                rating = 5f,
                customerName = "Jamie L.",
                review = "The combination of boxing, great music, and upbeat energy makes it fun more" +
                        "than just a workout. Will definitely go back to more classes."
            ),
            ReviewModel(
                rating = 5f,
                customerName = "Robin T.",
                review = "The later night slow flow and restore classes have been the ones I've" +
                        " attended the most so the quality of sleep I've gotten the last few months has been life-changing."
            ),
            ReviewModel(
                rating = 5f,
                customerName = "Casey P.",
                review = "I love the Strength, Power, and HIIT classes the most and have seen a lot" +
                        " of muscle gains from those classes alone."
            ),
            ReviewModel(
                rating = 5f,
                customerName = "Dana K.",
                review = "Barre is one of the best workouts ever. Being in ballet had me in the best " +
                        "shape of my life and I\u2019m working hard to get back there."
            ),
            ReviewModel(
                rating = 5f,
                customerName = "Riley S.",
                review = "\u201cI have been to many spinning studios in my time," +
                        " but this is the best! The instructors are outstanding and always push you past what's comfortable.\u201d",
            ),
        )
    }
}
