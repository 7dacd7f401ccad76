// Stand-in for the rating dialog library's builder.
package ratingdialog;

public final class Builder {
    public final Data data = new Data();

    public Builder setNumberOfStars(int stars) {
        data.numberOfStars = stars;
        return this;
    }
}
