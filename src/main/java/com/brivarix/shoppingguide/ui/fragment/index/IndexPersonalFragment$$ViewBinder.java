/*
 * Connects the views of an inflated layout to the fields of IndexPersonalFragment, and later
 * clears them again. ButterKnife finds this class by its name when the fragment calls
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView. bind fills 25 fields
 * from layout ids through the Finder, and unbind sets the same 25 fields back to null. The two
 * methods must stay in step: a field added to only one of them either stays null or keeps a view
 * from a destroyed layout. The fields are assigned directly, so the fragment must declare them
 * non-private and in this package.
 */
package com.brivarix.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.ui.widget.pullzoomview.PullToZoomScrollViewEx;

/** IndexPersonalFragment.ViewBinder */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the view passed to ButterKnife.bind, which is the fragment's inflated root, and
     * target is the fragment whose fields are filled. The type parameter lets a subclass of
     * IndexPersonalFragment use the same binder.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void bind(ButterKnife.Finder finder,final T target,Object source){
        // Each line takes the same two steps. findRequiredView looks up the id under source and
        // fails with an error naming the field if no view has it. castView then converts the
        // result to the field's type and reports the same field name if the view has another type.
        // The quoted string only labels these errors, so it should match the field name.
        target.zoomScrollViewPersonal = (PullToZoomScrollViewEx)(finder.castView((View)finder.findRequiredView(source, R.id.zoom_scroll_view_personal, "field 'zoomScrollViewPersonal'"),R.id.zoom_scroll_view_personal,"field 'zoomScrollViewPersonal'"));
        // initViews reads this image's layout params to size the zoom header, so the image has to
        // be bound before initViews runs.
        target.imagePersonalTopLogo = (ImageView)(finder.castView((View)finder.findRequiredView(source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'"),R.id.image_personal_top_logo,"field 'imagePersonalTopLogo'"));
        // This row and the three below it (linearToMycar, linearToLogistics, linearToAfterSale)
        // get click listeners in initViews and lead to presenter.navigateTo in onClick.
        target.linearToMyOrder = (LinearLayout)(finder.castView((View)finder.findRequiredView(source, R.id.linear_to_myorder, "field 'linearToMyOrder'"),R.id.linear_to_myorder,"field 'linearToMyOrder'"));
        target.linearToMycar = (LinearLayout)(finder.castView((View)finder.findRequiredView(source, R.id.linear_to_mycar, "field 'linearToMycar'"),R.id.linear_to_mycar,"field 'linearToMycar'"));
        target.linearToLogistics = (LinearLayout)(finder.castView((View)finder.findRequiredView(source, R.id.linear_to_logistics, "field 'linearToLogistics'"),R.id.linear_to_logistics,"field 'linearToLogistics'"));
        target.linearToAfterSale = (LinearLayout)(finder.castView((View)finder.findRequiredView(source, R.id.linear_to_after_sale, "field 'linearToAfterSale'"),R.id.linear_to_after_sale,"field 'linearToAfterSale'"));
        target.linearPersonalFoot = (LinearLayout)(finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'"),R.id.linear_personal_foot,"field 'linearPersonalFoot'"));
        target.linearPersonalSuggestion = (LinearLayout)(finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'"),R.id.linear_personal_suggestion,"field 'linearPersonalSuggestion'"));
        target.linearPersonalService = (LinearLayout)(finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'"),R.id.linear_personal_service,"field 'linearPersonalService'"));
        target.linearPersonalAboutUs = (LinearLayout)(finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'"),R.id.linear_personal_about_us,"field 'linearPersonalAboutUs'"));
        target.linearPersonalClearCache = (LinearLayout)(finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'"),R.id.linear_personal_clear_cache,"field 'linearPersonalClearCache'"));
        // This is the one TextView in the group of rows, and the fragment hands it to the
        // presenter through getCacheSizeView.
        target.tvPersonalCacheSize = (TextView)(finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'"),R.id.tv_personal_cache_size,"field 'tvPersonalCacheSize'"));
        target.linearPersonalShare = (LinearLayout)(finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'"),R.id.linear_personal_share,"field 'linearPersonalShare'"));
        // The update views come in two parallel sets, one ending in Old and one in Pro, each with
        // a clickable row, a version-name layout and three text views.
        target.linearPersonalUpdateOld = (LinearLayout)(finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'"),R.id.linear_personal_update_old,"field 'linearPersonalUpdateOld'"));
        target.linearVersionNameOld = (LinearLayout)(finder.castView((View)finder.findRequiredView(source, R.id.linear_version_name_old, "field 'linearVersionNameOld'"),R.id.linear_version_name_old,"field 'linearVersionNameOld'"));
        target.tvPersonalVersionNameRemindOld = (TextView)(finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'"),R.id.tv_personal_version_name_remind_old,"field 'tvPersonalVersionNameRemindOld'"));
        target.tvPersonalVersionNameOld = (TextView)(finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'"),R.id.tv_personal_version_name_old,"field 'tvPersonalVersionNameOld'"));
        target.tvPersonalVersionNameNotificationOld = (TextView)(finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'"),R.id.tv_personal_version_name_notification_old,"field 'tvPersonalVersionNameNotificationOld'"));
        target.linearPersonalUpdatePro = (LinearLayout)(finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'"),R.id.linear_personal_update_pro,"field 'linearPersonalUpdatePro'"));
        target.linearVersionNamePro = (LinearLayout)(finder.castView((View)finder.findRequiredView(source, R.id.linear_version_name_pro, "field 'linearVersionNamePro'"),R.id.linear_version_name_pro,"field 'linearVersionNamePro'"));
        target.tvPersonalVersionNameRemindPro = (TextView)(finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'"),R.id.tv_personal_version_name_remind_pro,"field 'tvPersonalVersionNameRemindPro'"));
        target.tvPersonalVersionNamePro = (TextView)(finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'"),R.id.tv_personal_version_name_pro,"field 'tvPersonalVersionNamePro'"));
        target.tvPersonalVersionNameNotificationPro = (TextView)(finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'"),R.id.tv_personal_version_name_notification_pro,"field 'tvPersonalVersionNameNotificationPro'"));
        // This field is bound from the id linear_download_status, whose name lacks the Pro suffix
        // the field carries, so search by that id when tracing it in the layout.
        target.linearDownloadStatusPro = (LinearLayout)(finder.castView((View)finder.findRequiredView(source, R.id.linear_download_status, "field 'linearDownloadStatusPro'"),R.id.linear_download_status,"field 'linearDownloadStatusPro'"));
        // This is the only field here named with underscores, and its error label repeats that
        // name exactly.
        target.tv_personal_app_update_download_status = (TextView)(finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'"),R.id.tv_personal_app_update_download_status,"field 'tv_personal_app_update_download_status'"));
    }
    /**
     * Called through ButterKnife.unbind in onDestroyView. Clearing the fields lets the destroyed
     * view tree be collected while the fragment instance lives on. Any use of these fields after
     * this point meets null until bind runs again for a new view.
     */
    @Override
    public void unbind(T target){
        target.zoomScrollViewPersonal = null;
        target.imagePersonalTopLogo = null;
        target.linearToMyOrder = null;
        target.linearToMycar = null;
        target.linearToLogistics = null;
        target.linearToAfterSale = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linearPersonalAboutUs = null;
        target.linearPersonalClearCache = null;
        target.tvPersonalCacheSize = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdateOld = null;
        target.linearVersionNameOld = null;
        target.tvPersonalVersionNameRemindOld = null;
        target.tvPersonalVersionNameOld = null;
        target.tvPersonalVersionNameNotificationOld = null;
        target.linearPersonalUpdatePro = null;
        target.linearVersionNamePro = null;
        target.tvPersonalVersionNameRemindPro = null;
        target.tvPersonalVersionNamePro = null;
        target.tvPersonalVersionNameNotificationPro = null;
        target.linearDownloadStatusPro = null;
        // The last field cleared matches the last one bound, so both methods cover the same 25
        // fields.
        target.tv_personal_app_update_download_status = null;
    }
}
