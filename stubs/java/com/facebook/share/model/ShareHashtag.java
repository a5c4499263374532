/*
 * Stand-in for Facebook sharing (a social service, not rebuilt here): the hashtag of a post.
 * Only the members that the app calls.
 */
package com.facebook.share.model;

public final class ShareHashtag {

    public final String hashtag;

    private ShareHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public static final class Builder {

        private String hashtag;

        public Builder setHashtag(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public ShareHashtag build() {
            return new ShareHashtag(hashtag);
        }
    }
}
