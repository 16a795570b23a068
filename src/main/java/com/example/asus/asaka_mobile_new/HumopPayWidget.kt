package com.example.asus.asaka_mobile_new

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.example.asus.asaka_mobile_new.pages.Main

fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
    // Construct the RemoteViews object
    val widgetText = context.getString(R.string.humopay)
    val views = RemoteViews(context.packageName, R.layout.humop_pay_widget)
    views.setTextViewText(R.id.appwidget_text, widgetText)
    val intent = Intent(context, Main::class.java)
    intent.putExtra("operation", "humo_pay")
    val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)
    views.setOnClickPendingIntent(R.id.main_layout, pendingIntent)
    // Instruct the widget manager to update the widget
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

/**
 * The HUMO Pay home-screen widget: a tap opens Main straight on the NFC payment.
 */
class HumopPayWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) updateAppWidget(context, appWidgetManager, appWidgetId)
    }
}
