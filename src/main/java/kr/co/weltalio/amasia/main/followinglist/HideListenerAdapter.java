/*
 * Forwards OnHideListener hide requests from PublisherListFragment to the owning
 * FollowingListFragment's hidePublishers method.
 */
package kr.co.weltalio.amasia.main.followinglist;

class HideListenerAdapter implements PublisherListFragment.OnHideListener
{
    final FollowingListFragment fragment;

    HideListenerAdapter(FollowingListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onHideRequested()
    {
        fragment.hidePublishers();
    }
}
