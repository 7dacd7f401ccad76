// Stand-in for the rating dialog library's answer listener (the target fragment implements it).
package rating;

public interface RatingListener {
    void onRatingSelected(int stars);

    void onRatingNegative();

    void onRatingNeutral();
}
