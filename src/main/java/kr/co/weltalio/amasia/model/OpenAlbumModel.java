package kr.co.weltalio.amasia.model;

/**
 * An album of the open album list together with the user's purchase of it, if any.
 */
public class OpenAlbumModel {
    private AlbumModel album;
    private PurchasedAlbumModel purchasedAlbum;

    public AlbumModel getAlbum() {
        return album;
    }

    public PurchasedAlbumModel getPurchasedAlbum() {
        return purchasedAlbum;
    }

    /**
     * LOCK when never bought, EXPIRED once the purchase has run out at the given time, else
     * PURCHASED.
     */
    public PurchasedAlbumModel.Status getStatus(long localTimeMillis) {
        if (purchasedAlbum == null) {
            return PurchasedAlbumModel.Status.LOCK;
        }
        if (purchasedAlbum.isExpired(localTimeMillis)) {
            return PurchasedAlbumModel.Status.EXPIRED;
        }
        return PurchasedAlbumModel.Status.PURCHASED;
    }

    public void setAlbum(AlbumModel album) {
        this.album = album;
    }

    public void setPurchasedAlbum(PurchasedAlbumModel purchasedAlbum) {
        this.purchasedAlbum = purchasedAlbum;
    }

    /**
     * Takes over the album and the purchase of other.
     */
    public void update(OpenAlbumModel other) {
        album = other.album;
        purchasedAlbum = other.purchasedAlbum;
    }
}
