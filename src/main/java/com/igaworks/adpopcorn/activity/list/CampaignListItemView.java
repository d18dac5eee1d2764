/*
 * Builds and fills the row view for one campaign in an offerwall list, entirely in code without
 * XML layouts. The constructor picks one of two view trees from widthMode: value 2 gives a feed
 * card with a banner image, a title and a reward row, and any other value gives a row with an
 * icon, a title, a reward label and a reward box, followed by a divider and two hidden strips.
 * Each child that must be reached later gets a small integer id, and bind and bindIcon find those
 * children again by id, so the ids and view classes set in the constructor must stay in step with
 * the binders. Sizes come from StyleConfig values in dp, from DisplayUtil scale factors on
 * tablets, or from fixed reference numbers multiplied by those scales. The static create and
 * createItem factories construct the view and attach layout params that fit the parent it will be
 * added to.
 */
package com.igaworks.adpopcorn.activity.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.view.RoundedImageView;
import com.igaworks.adpopcorn.cores.AssetImageLoader;
import com.igaworks.adpopcorn.cores.SharedPreferenceHelper;
import com.igaworks.adpopcorn.cores.common.DisplayUtil;
import com.igaworks.adpopcorn.cores.common.ImageLoader;
import com.igaworks.adpopcorn.cores.common.ResourceStrings;
import com.igaworks.adpopcorn.cores.common.TextStyleUtil;
import com.igaworks.adpopcorn.cores.model.Campaign;
import com.igaworks.adpopcorn.style.APSize;
import com.igaworks.adpopcorn.style.StyleConfig;

/**
 * A FrameLayout whose child tree is fixed at construction; later binding changes only content,
 * colors, backgrounds, visibility and a few layout params.
 */
public class CampaignListItemView extends FrameLayout {
	/**
	 * Kept for bindIcon, which loads images with this context rather than with one passed in.
	 */
	private Context context;
	/**
	 * Read once from DisplayUtil in the constructor; bind reuses these values for tablet sizes, so
	 * a view built before a scale change keeps the old scale.
	 */
	private double widthScale;
	private double heightScale;

	/**
	 * Builds the whole child tree up front. Horizontal-wall sizes are derived here from reference
	 * numbers times the DisplayUtil scales, matching what createItem computes for the view's own
	 * layout params.
	 */
	public CampaignListItemView(Context context, boolean isHorizonWall, int width, int height, int widthMode, boolean isTablet) {
		super(context);
		this.context = context;
		widthScale = DisplayUtil.getWidthScale();
		heightScale = DisplayUtil.getHeightScale();

		LinearLayout.LayoutParams linearLayoutParams;
		FrameLayout.LayoutParams frameLayoutParams;
		int px;

		// list mode 2: feed card with a banner image and reward meta row
		if(widthMode == 2) {
			// The banner keeps a fixed aspect to the screen width through heightForWidth; for
			// example, a 1080 px wide screen gives a 564 px banner.
			int heightPx = heightForWidth(DisplayUtil.getScreenWidth());

			LinearLayout rootLayout = new LinearLayout(context);
			// The root height is the sum of its three fixed-height children: the banner, the 69 dp
			// meta row and the 10 dp shadow strip added last.
			rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					DisplayUtil.dpToPx(context, 10) + heightPx + DisplayUtil.dpToPx(context, 69)));
			rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			rootLayout.setOrientation(LinearLayout.VERTICAL);
			
			/* [홈 P 배너] 배너 레이아웃  */
			RoundedImageView bannerImageView = new RoundedImageView(context, 0.0F);
			// The banner fills the card width and takes the aspect-derived height computed above.
			linearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					heightPx);
			linearLayoutParams.gravity = Gravity.CENTER;
			bannerImageView.setLayoutParams(linearLayoutParams);
			rootLayout.addView(bannerImageView);
			
			/*
			 * [홈 P 배너] 정보 레이아웃
			 * */
			LinearLayout metaWrapperLayout = new LinearLayout(context);
			// The 16 dp side margins inset the title and the reward box from the card edges, while
			// the banner above stays full width.
			px = DisplayUtil.dpToPx(context, 16);
			linearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					DisplayUtil.dpToPx(context, 69));
			linearLayoutParams.leftMargin = px;
			linearLayoutParams.rightMargin = px;
			linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
			metaWrapperLayout.setLayoutParams(linearLayoutParams);
			metaWrapperLayout.setGravity(Gravity.CENTER_VERTICAL);
			metaWrapperLayout.setOrientation(LinearLayout.HORIZONTAL);
			metaWrapperLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			rootLayout.addView(metaWrapperLayout);

			LinearLayout titleWrapperLayout = new LinearLayout(context);
			px = DisplayUtil.dpToPx(context, 14);
			// Width 0 with weight 1 lets the title column take whatever width the 84 dp box at the
			// end of this row leaves.
			linearLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
			linearLayoutParams.rightMargin = px;
			linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
			titleWrapperLayout.setLayoutParams(linearLayoutParams);
			titleWrapperLayout.setGravity(Gravity.CENTER_VERTICAL);
			titleWrapperLayout.setOrientation(LinearLayout.VERTICAL);
			metaWrapperLayout.addView(titleWrapperLayout);
			
			TextView titleTextView = new TextView(context);
			linearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					DisplayUtil.dpToPx(context, 21));
			px = DisplayUtil.dpToPx(context, 2);
			linearLayoutParams.bottomMargin = px;
			// Single line at a fixed 21 dp height, so long titles do not wrap into the reward row
			// below.
			titleTextView.setSingleLine();
			titleTextView.setLayoutParams(linearLayoutParams);
			titleWrapperLayout.addView(titleTextView);
			
			LinearLayout rewardsWrapperLayout = new LinearLayout(context);
			linearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					DisplayUtil.dpToPx(context, 18));
			linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
			rewardsWrapperLayout.setGravity(Gravity.CENTER_VERTICAL);
			rewardsWrapperLayout.setLayoutParams(linearLayoutParams);
			rewardsWrapperLayout.setOrientation(LinearLayout.HORIZONTAL);
			titleWrapperLayout.addView(rewardsWrapperLayout);
			
			ImageView rewardPointImageView = new ImageView(context);
			// The icon size comes from the style config in dp, so a theme can resize it without
			// touching this layout.
			APSize iconSize = StyleConfig.getInstance().getSize("FEED_OFFERWALL_LIST_REWARD_ICON_RESOURCE_SIZE");
			linearLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(context, iconSize.width),
					DisplayUtil.dpToPx(context, iconSize.height));
			px = DisplayUtil.dpToPx(context, 4);
			linearLayoutParams.rightMargin = px;
			linearLayoutParams.gravity = Gravity.CENTER;
			rewardPointImageView.setLayoutParams(linearLayoutParams);
			rewardsWrapperLayout.addView(rewardPointImageView);
			
			// When the configured resource id equals -100, the icon comes from the packaged asset;
			// any other value is used as a drawable resource id.
			if (StyleConfig.getInstance().getInt("FEED_OFFERWALL_LIST_REWARD_ICON_RESOURCE_ID") == -100) {
				AssetImageLoader.load(context,"igaw_ap_ic_reward.png",rewardPointImageView,false);
			}else{
				rewardPointImageView.setImageResource(StyleConfig.getInstance().getInt("FEED_OFFERWALL_LIST_REWARD_ICON_RESOURCE_ID"));
			}
			
			// MULTIPLY tints whichever image was loaded with the configured color, so one neutral
			// image can follow the theme.
			rewardPointImageView.setColorFilter(StyleConfig.getInstance().getInt("FEED_OFFERWALL_LIST_REWARD_ICON_COLOR"),PorterDuff.Mode.MULTIPLY);
			
			// 포인트 값
			TextView rewardTextView = new TextView(context);
			rewardTextView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					DisplayUtil.dpToPx(context, 18)));
			rewardTextView.setGravity(Gravity.CENTER);
			rewardTextView.setSingleLine();
			// Font padding is dropped so the text centers within the fixed 18 dp height of the
			// reward row.
			rewardTextView.setIncludeFontPadding(false);
			rewardsWrapperLayout.addView(rewardTextView);
			
			// 유닛 명
			TextView rewardUnitTextView = new TextView(context);
			linearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					DisplayUtil.dpToPx(context, 18));
			px = DisplayUtil.dpToPx(context, 4);
			linearLayoutParams.leftMargin = px;
			rewardUnitTextView.setSingleLine();
			rewardUnitTextView.setIncludeFontPadding(false);

			rewardUnitTextView.setLayoutParams(linearLayoutParams);
			rewardUnitTextView.setGravity(Gravity.CENTER);
			rewardUnitTextView.setSingleLine();
			rewardsWrapperLayout.addView(rewardUnitTextView);
			
			// 콤마 명
			TextView rewardCommaTextView = new TextView(context);
			linearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					DisplayUtil.dpToPx(context, 18));
			px = DisplayUtil.dpToPx(context, 2);
			linearLayoutParams.leftMargin = px;
			rewardCommaTextView.setSingleLine();
			rewardCommaTextView.setIncludeFontPadding(false);

			rewardCommaTextView.setLayoutParams(linearLayoutParams);
			rewardCommaTextView.setGravity(Gravity.CENTER);
			rewardCommaTextView.setSingleLine();
			rewardsWrapperLayout.addView(rewardCommaTextView);
			
			// A fixed 84 by 42 dp box that becomes the last child of the meta row, to the right of
			// the weighted title column.
			TextView rewardEmptyTextView = new TextView(context);
			rewardEmptyTextView.setLayoutParams(new RelativeLayout.LayoutParams(
					DisplayUtil.dpToPx(context, 84),
					DisplayUtil.dpToPx(context, 42)));
			rewardEmptyTextView.setGravity(Gravity.CENTER);
			metaWrapperLayout.addView(rewardEmptyTextView);
			
			ImageView dropShadowImageView = new ImageView(context);
			dropShadowImageView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					DisplayUtil.dpToPx(context, 10)));
			dropShadowImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// The shadow image is stretched with FIT_XY to fill the 10 dp strip across the bottom
			// of the card.
			AssetImageLoader.load(context,"igaw_ap_card_shadow.png",dropShadowImageView,true);

			rootLayout.addView(dropShadowImageView);
			
			// These ids are how children are found later with findViewById. Ids 0 to 6 here refer
			// to different views than the same ids in the other layout, so a binder must know
			// which layout the view was built with.
			bannerImageView.setId(0);
			titleTextView.setId(1);
			rewardPointImageView.setId(2);
			rewardTextView.setId(3);
			rewardUnitTextView.setId(4);
			rewardEmptyTextView.setId(6);
			rewardCommaTextView.setId(5);
			
			this.addView(rootLayout);
		}
		else{
			// Reference size for the horizontal wall, scaled by DisplayUtil; for example, with a
			// width scale of 1.5, 618 becomes 927 px after truncation.
			int viewWidthInt = (int) (618 * DisplayUtil.getWidthScale());
			int viewHeightInt = (int) (163 * DisplayUtil.getHeightScale());
		
			// list mode 1 uses a slightly smaller item
			if (widthMode == 1) {
				viewWidthInt = (int) (600 * DisplayUtil.getWidthScale());
				viewHeightInt = (int) (158 * DisplayUtil.getHeightScale());
			}
			
			LinearLayout linearLayout = new LinearLayout(context);
		
			// Item and divider heights are style values in dp; on phones in a vertical list the
			// content row gets their difference.
			int listItemHeightDp = StyleConfig.getInstance().getInt("OFFERWALL_LIST_ITEM_HEIGHT");
			int listItemDividerHeightDp = StyleConfig.getInstance().getInt("OFFERWALL_LIST_ITEM_DIVIDER_HEIGHT");
			boolean isTossMediaMode = StyleConfig.getInstance().getBoolean("OFFERWALL_TOSS_MEDIA_MODE");
			
			// Horizontal-wall items get an explicit scaled width and height. Vertical lists fill
			// the parent width and take a tablet-scaled or style-derived height, and viewHeightInt
			// is updated to match because the icon column below reuses it.
			if (isHorizonWall) {
				frameLayoutParams = new FrameLayout.LayoutParams(viewWidthInt, viewHeightInt);
				frameLayoutParams.gravity = Gravity.TOP;
			}
			else {
				if(isTablet) {
					frameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (heightScale * 163));
					viewHeightInt = (int) (heightScale * 163);
				} else {
					frameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, listItemHeightDp));
					viewHeightInt = DisplayUtil.dpToPx(context, listItemHeightDp);
				}
			}
		
			linearLayout.setLayoutParams(frameLayoutParams);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			// Id 14 marks the outer column that holds the content row and the divider.
			linearLayout.setId(14);
		
			LinearLayout practiceLinearLayout = new LinearLayout(context);
		
			// On the horizontal wall the row height is the item height less the divider line (2
			// scaled px on tablets, 1 dp on phones), so row plus divider fill the item. On a
			// vertical tablet list, 161 plus the 2-unit divider likewise gives the 163 scaled item
			// height.
			if (isHorizonWall)
		    {
		    	if(isTablet) {
		    		linearLayoutParams = new LinearLayout.LayoutParams(
							viewWidthInt,
							viewHeightInt - (int) (heightScale * 2));
		    	} else {
		    		linearLayoutParams = new LinearLayout.LayoutParams(
							viewWidthInt, 
							viewHeightInt - DisplayUtil.dpToPx(context, 1));
		    	}
		    }
			else {
				if(isTablet) {
					linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (heightScale * 161));
				} else {
					linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, (listItemHeightDp - listItemDividerHeightDp)));
				}
			}
			
			practiceLinearLayout.setLayoutParams(linearLayoutParams);
			practiceLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
			practiceLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
			// Id 0 is how bind finds this row to set its background color.
			practiceLinearLayout.setId(0);
			
			// Icon size in dp from the style config. The icon column is this width plus padding;
			// for example, a 64 dp icon gives a 104 dp column in toss media mode and a 94 dp
			// column otherwise.
			APSize defaultIconSizeWrapperPx = StyleConfig.getInstance().getSize("CAMPAIGN_LIST_APP_ICON_SIZE");
		
			FrameLayout frameLayout2 = new FrameLayout(context);
			
			if(isTossMediaMode)
				frameLayout2.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dpToPx(context, defaultIconSizeWrapperPx.getWidth() + 40), viewHeightInt));
			else
				frameLayout2.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dpToPx(context, defaultIconSizeWrapperPx.getWidth() + 30), viewHeightInt));
			
			RoundedImageView imageView;
			// list mode 3 uses a smaller icon corner radius
			if(widthMode == 3){
				imageView = new RoundedImageView(context, DisplayUtil.dpToPx(context, 4));
			}else{

				if(isTablet) {
					imageView = new RoundedImageView(context, (int) (20 * widthScale));
				} else {
					imageView = new RoundedImageView(context, DisplayUtil.dpToPx(context, 10));
				}

			}
			frameLayoutParams = new FrameLayout.LayoutParams(DisplayUtil.dpToPx(context, defaultIconSizeWrapperPx.getWidth()),
					DisplayUtil.dpToPx(context, defaultIconSizeWrapperPx.getHeight()));
			
			// Toss media mode pins the icon to the left with a 24 dp inset and stretches the image
			// to the icon box; otherwise the icon is centered in its column.
			if(isTossMediaMode) {
				frameLayoutParams.leftMargin = DisplayUtil.dpToPx(context, 24);
				frameLayoutParams.rightMargin = DisplayUtil.dpToPx(context, 16);
				frameLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			}
			else
				frameLayoutParams.gravity = Gravity.CENTER;
			imageView.setLayoutParams(frameLayoutParams);
			
			imageView.setId(1);
			
			frameLayout2.addView(imageView);
		
			
			// The play overlay sits over the icon in the same column; bind shows it only for
			// certain campaign types.
			ImageView playImageView = new ImageView(context);
			if(isTablet) {
				frameLayoutParams = new FrameLayout.LayoutParams((int) (74 * widthScale),(int) (74 * widthScale));
			} else {
				frameLayoutParams = new FrameLayout.LayoutParams(DisplayUtil.dpToPx(context, 37), DisplayUtil.dpToPx(context, 37));
			}
			
			// In toss media mode the icon, with 24 dp left and 16 dp right margins in a column 40
			// dp wider, sits 4 dp right of center. This 5 dp margin shifts the centered play icon
			// right by a similar amount.
			if(isTossMediaMode)
				frameLayoutParams.leftMargin = DisplayUtil.dpToPx(context, 5);
			
			frameLayoutParams.gravity = Gravity.CENTER;
			playImageView.setLayoutParams(frameLayoutParams);
			
			playImageView.setId(2);
			
			frameLayout2.addView(playImageView);
			
			// The badge sits in the top-left corner of the icon column, drawn over the icon; bind
			// chooses its image or hides it.
			ImageView badgeImageView = new ImageView(context);
			if(isTablet) {
				frameLayoutParams = new FrameLayout.LayoutParams((int) (80 * widthScale), (int) (80 * heightScale));
			} else {
				frameLayoutParams = new FrameLayout.LayoutParams(DisplayUtil.dpToPx(context, 40), DisplayUtil.dpToPx(context, 40));
			}
		
			frameLayoutParams.gravity = Gravity.LEFT;
			badgeImageView.setLayoutParams(frameLayoutParams);
		
			badgeImageView.setId(9);
			frameLayout2.addView(badgeImageView);
		
			practiceLinearLayout.addView(frameLayout2);
			
			// Text column: width 0 with weight 1 takes the space between the icon column and the
			// reward box, less a 16 dp gap.
			LinearLayout linearLayout2 = new LinearLayout(context);
			linearLayoutParams = new LinearLayout.LayoutParams(
							0,
							LinearLayout.LayoutParams.MATCH_PARENT, 1f);
			linearLayoutParams.rightMargin = DisplayUtil.dpToPx(context, 16);
			linearLayout2.setLayoutParams(linearLayoutParams);
		
			linearLayout2.setOrientation(LinearLayout.VERTICAL);
			linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
			linearLayout2.setId(3);
		
			TextView linearLayout2TextView1 = new TextView(context);
			linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// In mode 3 the title sits below the label row, so no bottom gap is added under it.
			if(widthMode != 3) {
				if(isTablet) {
					linearLayoutParams.bottomMargin = (int) (10 * heightScale);
				} else {
					linearLayoutParams.bottomMargin = DisplayUtil.dpToPx(context, 5);
				}
			}
			linearLayout2TextView1.setLayoutParams(linearLayoutParams);
		
			linearLayout2TextView1.setId(4);
			linearLayout2TextView1.setMaxLines(2);
			
			LinearLayout rewardlinearLayout2 = new LinearLayout(context);
			rewardlinearLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			rewardlinearLayout2.setOrientation(LinearLayout.HORIZONTAL);
			rewardlinearLayout2.setGravity(Gravity.CENTER_VERTICAL);
			
			// Label chip (id 10), first sized from CAMPAIGN_LIST_BADGE_SIZE; bind replaces these
			// params again, using a different size for coming-soon campaigns, and fills in the
			// text and background.
			TextView rewardlinearLayout2TextView1 = new TextView(context);
			APSize badgeSize = StyleConfig.getInstance().getSize("CAMPAIGN_LIST_BADGE_SIZE");
			linearLayoutParams = new LinearLayout.LayoutParams(
							DisplayUtil.dpToPx(context, badgeSize.getWidth()), 
							DisplayUtil.dpToPx(context, badgeSize.getHeight()));
			
			if(widthMode == 3){
				linearLayoutParams.bottomMargin = DisplayUtil.dpToPx(context, 2);
				rewardlinearLayout2TextView1.setGravity(Gravity.LEFT);
			}else{
				if(isTablet) {
					linearLayoutParams.rightMargin = (int) (10 * widthScale);
				} else {
					linearLayoutParams.rightMargin = DisplayUtil.dpToPx(context, 5);
				}
				rewardlinearLayout2TextView1.setGravity(Gravity.CENTER);
			}
			rewardlinearLayout2TextView1.setLayoutParams(linearLayoutParams);
			
			rewardlinearLayout2TextView1.setId(10);
			rewardlinearLayout2TextView1.setSingleLine();
			rewardlinearLayout2TextView1.setIncludeFontPadding(false);
		
								
			// Id 5 shares the label row and would take the rest of its width through weight 1;
			// bind hides it for every campaign.
			TextView rewardlinearLayout2TextView2 = new TextView(context);
			linearLayoutParams = new LinearLayout.LayoutParams(
							0, 
							LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
			
			rewardlinearLayout2TextView2.setLayoutParams(linearLayoutParams);
			rewardlinearLayout2TextView2.setId(5);
			rewardlinearLayout2TextView2.setIncludeFontPadding(false);
			rewardlinearLayout2TextView2.setMaxLines(2);
			
			// Child order sets the visual order: mode 3 puts the label row above the title, and
			// other modes put the title first.
			if(widthMode == 3){
				rewardlinearLayout2.addView(rewardlinearLayout2TextView1);
				rewardlinearLayout2.addView(rewardlinearLayout2TextView2);
				
				linearLayout2.addView(rewardlinearLayout2);
				linearLayout2.addView(linearLayout2TextView1);
			}else{
				linearLayout2.addView(linearLayout2TextView1);
				
				rewardlinearLayout2.addView(rewardlinearLayout2TextView1);
				rewardlinearLayout2.addView(rewardlinearLayout2TextView2);
				
				linearLayout2.addView(rewardlinearLayout2);
			}
			
			practiceLinearLayout.addView(linearLayout2);
			
			// Reward box column with a fixed width from CAMPAIGN_LIST_REWARD_VIEW_SIZE; its single
			// text view (id 7) shows either the reward text or a participated label.
			LinearLayout linearLayout3 = new LinearLayout(context);
			APSize rewardViewSize = StyleConfig.getInstance().getSize("CAMPAIGN_LIST_REWARD_VIEW_SIZE");
			linearLayoutParams = new LinearLayout.LayoutParams(
							DisplayUtil.dpToPx(context, rewardViewSize.getWidth()),
							LinearLayout.LayoutParams.WRAP_CONTENT);
			
			if(widthMode != 3)
				linearLayoutParams.rightMargin = DisplayUtil.dpToPx(context, 15);
			else
				linearLayoutParams.rightMargin = DisplayUtil.dpToPx(context, 24);
		
			
			linearLayout3.setLayoutParams(linearLayoutParams);
			linearLayout3.setOrientation(LinearLayout.VERTICAL);
			linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
			linearLayout3.setId(6);
		
			TextView linearLayout3TextView1 = new TextView(context);
			linearLayoutParams = new LinearLayout.LayoutParams(
							DisplayUtil.dpToPx(context, rewardViewSize.getWidth()),
							DisplayUtil.dpToPx(context, rewardViewSize.getHeight()));
		
			linearLayout3TextView1.setLayoutParams(linearLayoutParams);
		
			linearLayout3TextView1.setId(7);
			linearLayout3TextView1.setGravity(Gravity.CENTER);
			
			linearLayout3.addView(linearLayout3TextView1);
			
			practiceLinearLayout.addView(linearLayout3);
			
			linearLayout.addView(practiceLinearLayout);
			
			// Divider thickness is 2 scaled px on tablets and 1 dp on phones, matching the amount
			// subtracted from the horizontal-wall row above.
			if (isTablet) {
				linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (heightScale * 2));
			}
			else {
				linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 1));
			}
			
			ImageView offerwallListDividerDark = new ImageView(context);
			offerwallListDividerDark.setLayoutParams(linearLayoutParams);
			String dividerColor = StyleConfig.getInstance().getString("CAMPAIGN_LIST_DIVIDER_COLOR");
			// Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
			// would abort construction of the item.
			offerwallListDividerDark.setBackgroundColor(Color.parseColor(dividerColor));
		
			offerwallListDividerDark.setId(13);
			
			linearLayout.addView(offerwallListDividerDark);
			this.addView(linearLayout);
			
			// Two decorative strips are layered over the item in this FrameLayout and placed by
			// top margin rather than by stacking. Both start GONE; bind makes id 11 visible and
			// may reposition it.
			frameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 3));
			
			if (isTablet) {
				frameLayoutParams.topMargin = (int) (heightScale * 163);
		
			}
			else {
				// On phones, strip 11 starts where the content row ends, at the item height minus
				// the divider height.
				frameLayoutParams.topMargin = DisplayUtil.dpToPx(context, listItemHeightDp - listItemDividerHeightDp);
			}
			
			ImageView offerwallListWrapperDeco1 = new ImageView(context);
			offerwallListWrapperDeco1.setLayoutParams(frameLayoutParams);
			offerwallListWrapperDeco1.setBackgroundColor(Color.parseColor(StyleConfig.getInstance().getString("OFFERWALL_THEME_COLOR")));
			offerwallListWrapperDeco1.setVisibility(GONE);
			offerwallListWrapperDeco1.setId(11);
		
			ImageView offerwallListWrapperDeco2 = new ImageView(context);
			
			if (isTablet) {
				frameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (heightScale * 16));
				frameLayoutParams.topMargin = (int) (heightScale * 169);
			}
			else {
				// Strip 12 uses the divider color at a fixed 85 dp offset (169 scaled units on
				// tablets); bind keeps it hidden.
				frameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 8));
				frameLayoutParams.topMargin = DisplayUtil.dpToPx(context, 85);
			}
		
			offerwallListWrapperDeco2.setLayoutParams(frameLayoutParams);
			offerwallListWrapperDeco2.setBackgroundColor(Color.parseColor(StyleConfig.getInstance().getString("CAMPAIGN_LIST_DIVIDER_COLOR")));
			offerwallListWrapperDeco2.setVisibility(GONE);
			offerwallListWrapperDeco2.setId(12);
			
			this.addView(offerwallListWrapperDeco1);
			this.addView(offerwallListWrapperDeco2);
		
		}
	}

		
	/**
	 * Scales a width by the ratio 376:720 and truncates toward zero; for example, 720 gives 376
	 * and 1080 gives 564.
	 */
	private int heightForWidth(int width) {
		return (int) ((width  / 720d) * 376);
	}

	/**
	 * Builds a vertical-list item (isHorizonWall false) with full-width, wrap-content FrameLayout
	 * params for a FrameLayout parent. A topMarginPx of 0 leaves the default margin, which is also
	 * 0.
	 */
	public static CampaignListItemView create(Context context, int topMarginPx, int widthMode, boolean isTablet) {
		CampaignListItemView campaignListItemView = new CampaignListItemView(context, false, 0, 0, widthMode, isTablet);
		FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		
		if (topMarginPx != 0) {
			frameLayoutParams.topMargin = topMarginPx;
		}
		
		campaignListItemView.setLayoutParams(frameLayoutParams);
		
		return campaignListItemView;
	}

	/**
	 * Builds an item with layout params that match its parent. Horizontal-wall items get a fixed
	 * scaled size, in an AbsListView when isListItem is true or in a LinearLayout otherwise. All
	 * other items are AbsListView rows that match the parent in both directions.
	 */
	public static CampaignListItemView createItem(Context context, boolean isHorizonWall, boolean isListItem, int widthMode, boolean isTablet) {
		CampaignListItemView view;
		
		if (isHorizonWall) {
			// Uses the same reference numbers and the same mode-1 override as the constructor, so
			// the outer params and the inner layout agree on size.
			int viewWidthInt = (int) (618 * DisplayUtil.getWidthScale());
			int viewHeightInt = (int) (163 * DisplayUtil.getHeightScale());
			
			if (widthMode == 1) {
				viewWidthInt = (int) (600 * DisplayUtil.getWidthScale());
				viewHeightInt = (int) (158 * DisplayUtil.getHeightScale());
			}
			
			view = new CampaignListItemView(context, isHorizonWall, viewWidthInt, viewHeightInt, widthMode, isTablet);
			
			if(isListItem) {
				view.setLayoutParams(new AbsListView.LayoutParams(viewWidthInt, viewHeightInt));
			} else {
				view.setLayoutParams(new LinearLayout.LayoutParams(viewWidthInt, viewHeightInt));
			}
		}
		else {
			view = new CampaignListItemView(context, isHorizonWall, 0, 0, widthMode, isTablet);
			view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		
		return view;
	}
	

	/**
	 * Fills a view built by the non-mode-2 layout with one campaign's data, finding children by
	 * the ids set there. The view argument is searched, not this instance. A null campaign leaves
	 * the view unchanged. Any exception, such as a ClassCastException from a view of another class
	 * under an expected id, is caught and printed, leaving the view partly bound.
	 */
	public void bind(View view, Context context, Campaign campaignModel, boolean isLastIndexActivity, boolean isTablet, int widthMode) {
		if(campaignModel != null) {
			try {
				String adIcon = campaignModel.getIconUrl();
				String adname = campaignModel.getTitle();
				String adreward_str = campaignModel.getRewardText();
				int ad_type = campaignModel.getType();
				String appId = campaignModel.getCKey();
				int badge = campaignModel.getBadge();
				
				ResourceStrings sres = ResourceStrings.getInstance();
				
				boolean isComingSoonCampaign = campaignModel.isComingSoon();
				
				LinearLayout practiceLinearLayout = (LinearLayout) view
						.findViewById(0);
				
				RoundedImageView image = (RoundedImageView) view
						.findViewById(1);
				ImageView playImageView = (ImageView) view
						.findViewById(2);
				LinearLayout linearLayout2 = (LinearLayout) view
						.findViewById(3);

				TextView linearLayout2TextView1 = (TextView) view
						.findViewById(4);
				TextView linearLayout2TextView2 = (TextView) view
						.findViewById(5);
				TextView linearLayout3TextView1 = (TextView) view
						.findViewById(7);
				
				ImageView badgeImageView = (ImageView) view
						.findViewById(9);
				
				TextView labelTextView = (TextView)view.findViewById(10);
				
				ImageView imageView11 = (ImageView)
						view.findViewById(11);
				ImageView imageView12 =	(ImageView)
						view.findViewById(12);
				
				GradientDrawable rs, rs2, ts2;
				// Two reward box backgrounds are prepared: rs for the reward text and rs2 for the
				// participated state.
				int rewardViewCornerRound = DisplayUtil.dpToPx(context, StyleConfig.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP"));
				if(widthMode != 3){
					int rewardViewLineSize = DisplayUtil.dpToPx(context, StyleConfig.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_STROKE_DP"));
					// Outside mode 3, rs has a fully transparent fill (color 0) with a stroke in
					// the reward line color, while rs2 is filled with the line color and stroked
					// with REWARD_VIEW_LINE_COLOR.
					int[] border = new int[] {0,0};
					rs = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, border);
					rs.setShape(GradientDrawable.RECTANGLE);
					rs.setCornerRadius(rewardViewCornerRound);
					rs.setGradientType(GradientDrawable.LINEAR_GRADIENT);
					rs.setStroke(rewardViewLineSize,  Color.parseColor(StyleConfig.getInstance().getString("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")));
			
					int[] bg_ok = new int[] { 
							StyleConfig.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR"), 
							StyleConfig.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR") };
			
					rs2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, bg_ok);
					rs2.setShape(GradientDrawable.RECTANGLE);
					rs2.setCornerRadius(rewardViewCornerRound);
					rs2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
					rs2.setStroke(rewardViewLineSize, Color.parseColor(StyleConfig.getInstance().getString("REWARD_VIEW_LINE_COLOR")));
				}else{
					// In mode 3, both drawables are solid fills in the reward line color without
					// any stroke.
					int[] border = new int[] { StyleConfig.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR"), StyleConfig.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR") };
					rs = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, border);
					rs.setShape(GradientDrawable.RECTANGLE);
					rs.setCornerRadius(rewardViewCornerRound);
					rs.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			
					int[] bg_ok = new int[] { 
							StyleConfig.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR"), 
							StyleConfig.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR") };
			
					rs2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, bg_ok);
					rs2.setShape(GradientDrawable.RECTANGLE);
					rs2.setCornerRadius(rewardViewCornerRound);
					rs2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
				}
				
		 		// The label text color, the chip background and the chip text all come from
		 		// TextStyleUtil, keyed by campaign type.
		 		int customFontColor = TextStyleUtil.getTextColor(ad_type);
				int customBackgroundColor = TextStyleUtil.getBadgeBackgroundColor(ad_type);
				String bannerText = TextStyleUtil.getBadgeText(sres, ad_type);
				
				if(isTablet) {
					// Tablet icons load at 128 times the width scale and phone icons at 64 dp,
					// independent of the configured icon size that bindIcon uses.
					ImageLoader.load(context, adIcon, image, (int) (128 * widthScale), (int) (128 * widthScale), null);
				} else {
					ImageLoader.load(context, adIcon, image, DisplayUtil.dpToPx(context, 64), DisplayUtil.dpToPx(context, 64), null);
				}
			
				linearLayout2.setBackgroundColor(0x00000000);
		
				APSize badgeSize = StyleConfig.getInstance().getSize("CAMPAIGN_LIST_BADGE_SIZE");
				APSize comingBadgeSize = StyleConfig.getInstance().getSize("CAMPAIGN_LIST_COMING_SOON_BADGE_SIZE");
		        int style_label_bg = customBackgroundColor;
		        // A two-stop gradient of one color gives a solid fill. The corner radius set below
		        // is half the chip height in px, which rounds the ends fully; for example, a 20 dp
		        // tall chip gets a 10 dp radius.
		        ts2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { style_label_bg, style_label_bg });
				
				// Coming-soon campaigns get their own row background and chip size; both branches
				// use the same right margin of 5 dp, or 10 scaled units on tablets.
				if(isComingSoonCampaign) {
					practiceLinearLayout.setBackgroundColor(StyleConfig.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR"));
					
					LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
							DisplayUtil.dpToPx(context, comingBadgeSize.getWidth()), 
							DisplayUtil.dpToPx(context, comingBadgeSize.getHeight()));
					
					if(isTablet) {
						linearLayoutParams.rightMargin = (int) (10 * widthScale);
					} else {
						linearLayoutParams.rightMargin = DisplayUtil.dpToPx(context, 5);
					}
			
					labelTextView.setLayoutParams(linearLayoutParams);
					
					ts2.setCornerRadius(DisplayUtil.dpToPx(context, comingBadgeSize.getHeight())/2);
				}
				else {
					practiceLinearLayout.setBackgroundColor(StyleConfig.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR"));
					
					LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
							DisplayUtil.dpToPx(context, badgeSize.getWidth()), 
							DisplayUtil.dpToPx(context, badgeSize.getHeight()));
			
					if(isTablet) {
						linearLayoutParams.rightMargin = (int) (10 * widthScale);
					} else {
						linearLayoutParams.rightMargin = DisplayUtil.dpToPx(context, 5);
					}
			
					labelTextView.setLayoutParams(linearLayoutParams);
					
					ts2.setCornerRadius(DisplayUtil.dpToPx(context, badgeSize.getHeight())/2);
				}
				
				ts2.setShape(GradientDrawable.RECTANGLE);
				ts2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
				
				// The title may take up to two lines and is ellipsized at the end.
				TextStyleUtil.applyStyle(linearLayout2TextView1, adname, StyleConfig.getInstance().getInt("CAMPAIGN_LIST_TITLE_TEXT_SIZE_DP"),
						Color.parseColor(StyleConfig.getInstance().getString("CAMPAIGN_LIST_TITLE_TEXT_COLOR")), null, 0, 2, TextUtils.TruncateAt.END, false);
				
				// The second text view in the label row is hidden for every campaign.
				linearLayout2TextView2.setVisibility(View.GONE);
				
				String joinWord = "";
				
				// campaign types 16, 26 and 27 show the play icon
				if(ad_type != 16 && ad_type != 26 && ad_type != 27){
					playImageView.setVisibility(View.GONE);
				} else {
					playImageView.setVisibility(View.VISIBLE);
					AssetImageLoader.load(context, "igaw_ap_ic_play.png", playImageView, false);
				}
				
				boolean isJoined;
				
				// campaign types 7 and 23 show a participated label once joined
				if(ad_type != 7 && ad_type != 23) {
					isJoined = false;
				} else {
					isJoined =
							SharedPreferenceHelper.getInstance().getBoolean2(context, "participateFlag", appId, false);
					joinWord = (isJoined) ? sres.participatedLabel : "";
				}
				// Type 25 also reads the participation flag but shows the event label; it is
				// outside types 7 and 23, so isJoined was false before this check.
				if(ad_type == 25) {
					isJoined =
							SharedPreferenceHelper.getInstance().getBoolean2(context, "participateFlag", appId, false);
					joinWord = (isJoined) ? sres.eventParticipatedLabel : "";
				}
		
				// A joined campaign shows its label, padded with a space on each side, on the
				// filled rs2 background. Otherwise the reward text appears on rs, or the box is
				// left empty with no background.
				if(isJoined) {
					TextStyleUtil.applyStyle(linearLayout3TextView1, " " + joinWord + " ", StyleConfig.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP"),
							Color.parseColor(StyleConfig.getInstance().getString("CAMPAIGN_LIST_REWARD_VIEW_CHECKED_TEXT_COLOR")), null, 0, 1, TextUtils.TruncateAt.END, false);
					
					linearLayout3TextView1.setBackgroundDrawable(rs2);
				} else {
					if (adreward_str != null && adreward_str.length() != 0) {
						
						int textSize = StyleConfig.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP");
						
						// Long reward strings shrink the text: 9 or more characters take 4 off the
						// size, and 7 or 8 characters take 2; for example, size 14 with a
						// 10-character string becomes 10.
						if (adreward_str != null && adreward_str.length() >= 9) {
							textSize -= 4;
						} else if (adreward_str != null && adreward_str.length() >= 7) {
							textSize -= 2;
						}
						
						TextStyleUtil.applyStyle(linearLayout3TextView1, adreward_str, textSize,
								Color.parseColor(StyleConfig.getInstance().getString("CAMPAIGN_LIST_REWARD_VIEW_TEXT_COLOR")), null, 0, 1, TextUtils.TruncateAt.END, false);
						
						linearLayout3TextView1.setBackgroundDrawable(rs);
					} else {
						TextStyleUtil.applyStyle(linearLayout3TextView1, "", StyleConfig.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP"),
								Color.parseColor(StyleConfig.getInstance().getString("CAMPAIGN_LIST_REWARD_VIEW_CHECKED_TEXT_COLOR")), null, 0, 1, TextUtils.TruncateAt.END, false);
						
						linearLayout3TextView1.setBackgroundDrawable(null);
					}
				}

				int textSize = StyleConfig.getInstance().getInt("CAMPAIGN_LIST_BADGE_TEXT_SIZE_DP");
				
				// The chip text is set at the style size, then forced to 9 dip when it has more
				// than 9 characters.
				TextStyleUtil.applyStyle(labelTextView, bannerText, textSize, customFontColor, null, 0, 1, TextUtils.TruncateAt.END, false);

				if(bannerText != null && bannerText.length() > 9)
					labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
				
				// In mode 3 the chip background is not replaced, so it keeps whatever background
				// it already had.
				if(widthMode != 3){
					labelTextView.setBackgroundDrawable(ts2);
				}
				
				// Strip 11 is made visible for every bound item. Only the last item moves it, to a
				// 3 dp strip at 84 dp (6 by 163 scaled units on tablets); other items keep the
				// params set in the constructor.
				imageView11.setVisibility(View.VISIBLE);
				
				if(isLastIndexActivity){
					imageView12.setVisibility(View.GONE);
					FrameLayout.LayoutParams frameLayoutParams;
					if (isTablet) {
						frameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (heightScale * 6));
						frameLayoutParams.topMargin = (int) (heightScale * 163);
		
					} else {
						frameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 3));
						frameLayoutParams.topMargin = DisplayUtil.dpToPx(context, 84);
					}
					
					imageView11.setLayoutParams(frameLayoutParams);
					
				}else{
					// Strip 12 stays hidden in both branches.
					imageView12.setVisibility(View.GONE);
					FrameLayout.LayoutParams frameLayoutParams;
					if (isTablet) {
						frameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (heightScale * 16));
						frameLayoutParams.topMargin = (int) (heightScale * 169);
					} else {
						frameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 8));
						frameLayoutParams.topMargin = DisplayUtil.dpToPx(context, 85);
					}
				}
		
				// When badges are disabled, the badge is hidden and bind returns; the badge step
				// comes last, so nothing else is skipped.
				if(StyleConfig.getInstance().getBoolean("DISABLE_CAMPAIGN_BADGE")) {
					badgeImageView.setVisibility(View.GONE);
					
					return;
				}
				
				// Badge values 1, 2 and 3 select packaged images; any other value hides the badge,
				// so a recycled view does not keep an old one.
				if(badge == 1) { //new
					badgeImageView.setVisibility(View.VISIBLE);
					AssetImageLoader.load(context, "igaw_ap_badge_new.png", badgeImageView, false);
				} else if(badge == 2) { //hot
					badgeImageView.setVisibility(View.VISIBLE);
					AssetImageLoader.load(context, "igaw_ap_badge_hot.png", badgeImageView, false);
				} else if(badge == 3) { //end
					badgeImageView.setVisibility(View.VISIBLE);
					AssetImageLoader.load(context, "igaw_ap_badge_end.png", badgeImageView, false);
				} else {
					badgeImageView.setVisibility(View.GONE);
				}
				
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Reloads only the icon, at the configured app icon size in dp, using the constructor's
	 * context. Like bind, it does nothing for a null campaign and prints any exception it catches.
	 */
	public void bindIcon(View listView, Campaign campaign){
		if (campaign != null) {
			try {
				String adIcon = campaign.getIconUrl();
				RoundedImageView image = (RoundedImageView) listView.findViewById(1);

				APSize iconSize = StyleConfig.getInstance().getSize("CAMPAIGN_LIST_APP_ICON_SIZE");
				ImageLoader.load(context, adIcon, image, DisplayUtil.dpToPx(context, iconSize.getWidth()), DisplayUtil.dpToPx(context, iconSize.getHeight()), null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
}
