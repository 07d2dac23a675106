/*
 * Shows the outbound and return flight segments of a flight-hotel package. onCreate requires a
 * serialized ATFHFlightDetail in the "flightticket" extra and finishes without it. populateViews
 * then adds a header with the origin and destination cities, fills in the price and total travel
 * time, and finishes if there are no return segments. Each segment becomes an inflated row
 * appended to rootll through addSegmentView. A transfer row goes between consecutive segments, and
 * a return title separates the two directions.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.model.ATFlightLeaveOrReturnInfo;
import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.bumptech.glide.Glide;

public class ATFlightTicketDetailActivity extends ATTitleActivity {
	ATFHFlightDetail flightDetail;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968707);
		ButterKnife.bind(this);
		// Exits before any bound view is filled when the intent or the flight extra is missing.
		if (getIntent() == null || getIntent().getSerializableExtra("flightticket") == null) {
			finish();
			return;
		}
		flightDetail = (ATFHFlightDetail) getIntent().getSerializableExtra("flightticket");
		populateViews();
	}

	@Bind(R.id.useMoney) TextView useMoney;
	@Bind(R.id.rootll) LinearLayout rootll;
	@Bind(R.id.useTime) TextView useTime;

	private void populateViews() {
		View headview = View.inflate(this, 2130968640, null);
		TextView cityFrom = (TextView) headview.findViewById(R.id.cityfrom);
		TextView cityTo = (TextView) headview.findViewById(R.id.cityto);
		ImageView startOrEnd = (ImageView) headview.findViewById(R.id.startorend);
		startOrEnd.setImageResource(2130837600);
		addExtraView(headview);
		cityFrom.setText(flightDetail.getCityNameFrom());
		cityTo.setText(flightDetail.getCityNameTo());
		// The price comes from the "totalPrice" int extra and is 0 when that extra is absent.
		useMoney.setText(String.format(getString(2131166072),
				String.valueOf(getIntent().getIntExtra("totalPrice", 0))));
		useMoney.setVisibility(View.GONE);
		useTime.setText(String.format(getString(2131166311),
				flightDetail.getSegmentsTotalTravelTime()));
		// Return segments are required. This check runs after the header and summary text are set,
		// so those are filled before the activity finishes.
		if (ListUtils.isEmpty(flightDetail.getSegmentsReturn())) {
			finish();
			return;
		}

		// Each segment except the last gets the transfer time at the same index, so the transfer
		// list must hold at least size - 1 entries. Example: three outbound segments use transfer
		// times 0 and 1, and segment 2 gets null with isLast true.
		int size = flightDetail.getSegmentsLeave().size();
		for (int i = 0; i < size; i++) {
			if (i < size - 1) {
				addSegmentView(flightDetail.getSegmentsLeave().get(i), leaveCode, i + 1 == size, i,
						flightDetail.getSegmentsLeave().get(size - 1).getCityNameTo(),
						flightDetail.getTransferListLeaveTime().get(i),
						flightDetail.getSegmentsLeaveTotalTravelTimeString());
			} else {
				addSegmentView(flightDetail.getSegmentsLeave().get(i), leaveCode, i + 1 == size, i,
						flightDetail.getSegmentsLeave().get(size - 1).getCityNameTo(), null,
						flightDetail.getSegmentsLeaveTotalTravelTimeString());
			}
		}

		// Title row that separates the outbound rows from the return rows.
		View addReturnTitle = View.inflate(this, 2130968767, null);
		rootll.addView(addReturnTitle);
		size = flightDetail.getSegmentsReturn().size();
		for (int i = 0; i < size; i++) {
			if (i < size - 1) {
				addSegmentView(flightDetail.getSegmentsReturn().get(i), returnCode, i + 1 == size, i,
						flightDetail.getSegmentsReturn().get(size - 1).getCityNameTo(),
						flightDetail.getTransferListReturnTime().get(i),
						flightDetail.getSegmentsReturnTotalTravelTimeString());
			} else {
				addSegmentView(flightDetail.getSegmentsReturn().get(i), returnCode, i + 1 == size, i,
						flightDetail.getSegmentsReturn().get(size - 1).getCityNameTo(), null,
						flightDetail.getSegmentsReturnTotalTravelTimeString());
			}
		}
	}

	/**
	 * Mode value passed to addSegmentView. For the two values used here, the mode only chooses the
	 * direction icon, because both modes fill the text the same way.
	 */
	private int leaveCode = 1;

	@Override public void initContent() {

	}

	private int returnCode = 3;

	/**
	 * Builds one segment row and adds it to rootll. For a segment that is not the last and has a
	 * transfer time, it then adds a transfer row, so the order of calls sets the order on screen.
	 */
	private void addSegmentView(ATFlightLeaveOrReturnInfo segmentinfo, int mode, boolean isLast, int index,
			String finalCityName, String transferTime, String segment_all_time) {
		View segment_arrdep = View.inflate(this, 2130968797, null);
		rootll.addView(segment_arrdep);
		ImageView iv = (ImageView) segment_arrdep.findViewById(R.id.iv);
		TextView datetv = (TextView) segment_arrdep.findViewById(R.id.datetime);
		TextView routetatus = (TextView) segment_arrdep.findViewById(R.id.routetatus);
		TextView routeCities = (TextView) segment_arrdep.findViewById(2131624404);
		TextView all_time = (TextView) segment_arrdep.findViewById(R.id.useTime);
		// The direction's total time shows on the first segment only; INVISIBLE keeps its space so
		// the rows line up.
		all_time.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
		TextView day_dep = (TextView) segment_arrdep.findViewById(R.id.day_dep);
		TextView depcode = (TextView) segment_arrdep.findViewById(R.id.dep_code);
		TextView tv_arrlab = (TextView) segment_arrdep.findViewById(R.id.arr_lab);
		TextView tv_stoplab = (TextView) segment_arrdep.findViewById(R.id.stop_lab);
		TextView day_arr = (TextView) segment_arrdep.findViewById(R.id.day_arr);
		TextView stopday = (TextView) segment_arrdep.findViewById(R.id.stopday);
		TextView arrcode = (TextView) segment_arrdep.findViewById(R.id.arr_code);
		TextView aircorp = (TextView) segment_arrdep.findViewById(R.id.short_aircorp);
		TextView short_code = (TextView) segment_arrdep.findViewById(R.id.short_code);
		TextView short_planename = (TextView) segment_arrdep.findViewById(R.id.short_planename);
		TextView iv_opertiontip = (TextView) segment_arrdep.findViewById(R.id.iv_opertiontip);
		tv_stoplab.setVisibility(View.INVISIBLE);
		ImageView iv_arr = (ImageView) segment_arrdep.findViewById(R.id.iv_arr);
		iv_arr.setImageResource(2130837658);
		if (mode == leaveCode) {
			all_time.setText(segment_all_time);
			// A positive spacing day shows a day-offset label with the count placed between two
			// resource strings; otherwise the label is hidden.
			if (segmentinfo.getSpacingDay() > 0) {
				stopday.setText(StringUtils.concat(
						new String[] { getResources().getString(2131165316), String.valueOf(segmentinfo.getSpacingDay()),
								getResources().getString(2131165795) }));
			} else {
				stopday.setVisibility(View.INVISIBLE);
			}
		}
		if (mode == returnCode) {
			all_time.setText(segment_all_time);
			if (segmentinfo.getSpacingDay() > 0) {
				stopday.setText(StringUtils.concat(
						new String[] { getResources().getString(2131165316), String.valueOf(segmentinfo.getSpacingDay()),
								getResources().getString(2131165795) }));
			} else {
				stopday.setVisibility(View.INVISIBLE);
			}
		}
		tv_arrlab.setVisibility(View.GONE);
		if (flightDetail.getFlightReturnSpacingDay() == 0) {
		}
		day_arr.setText(DateUtils.formatTime(DateUtils.parse(segmentinfo.getArriveDate())));
		aircorp.setText(segmentinfo.getAirCorpName());
		// The flight number is the airline code followed by the number, e.g. "CA" + "1234" gives
		// "CA1234".
		short_code.setText(segmentinfo.getAirCorpCode() + segmentinfo.getFlightNo());
		short_planename.setText(segmentinfo.getPlaneName());
		datetv.setText(DateUtils.formatDate(segmentinfo.getDepartDate()));
		datetv.setText(DateUtils.formatDate(segmentinfo.getDepartDate()));
		routetatus.setText(DateUtils.formatDisplay(this, DateUtils.parse(segmentinfo.getDepartDate())));
		day_dep.setText(DateUtils.formatTime(DateUtils.parse(segmentinfo.getDepartDate())));
		depcode.setText(StringUtils.concat(new String[] { segmentinfo.getAirportNameFrom(), segmentinfo.getTermDepart() }));
		arrcode.setText(StringUtils.concat(new String[] { segmentinfo.getAirportNameTo(), segmentinfo.getTermArrive() }));
		// Only the first segment shows the route line, from its own origin city to the direction's
		// final city; later segments hide it.
		if (index > 0) {
			segment_arrdep.findViewById(R.id.midcity).setVisibility(View.GONE);
		} else {
			routeCities.setText(
					String.format(getResources().getString(2131165739), segmentinfo.getCityNameFrom(),
							finalCityName));
		}
		segment_arrdep.findViewById(R.id.cuttingbtn).setVisibility(View.GONE);
		segment_arrdep.findViewById(R.id.shortfp_ll).setVisibility(View.GONE);
		// The operating-carrier note appears only when the marketing airline name differs from the
		// operating carrier name.
		if (segmentinfo.getAirCorpName().equals(segmentinfo.getOperatingCarrierName())) {
			iv_opertiontip.setVisibility(View.GONE);
		} else {
			iv_opertiontip.setVisibility(View.VISIBLE);
			iv_opertiontip.setText(
					String.format(getString(2131165840), segmentinfo.getOperatingCarrierName()));
		}
		iv.setImageResource(mode == leaveCode ? 2130837657 : 2130837599);
		if (!isLast) {
			// The transfer row text joins a resource string, the segment's arrival city and the
			// transfer time.
			if (transferTime != null) {
				View transfer = View.inflate(this, 2130968786, null);
				TextView transfertv = (TextView) transfer.findViewById(R.id.iv_arr);
				transfertv.setText(StringUtils.concat(
						new String[] {
				 getString(2131165420), segmentinfo.getCityNameTo(), transferTime }));
				rootll.addView(transfer);
			}
		}
		// The same drawable serves as both placeholder and error image while the airline logo
		// loads.
		Glide.with(this).load(segmentinfo.getAirwayLogo()).placeholder(2130837637)
				.error(2130837637).into((ImageView) segment_arrdep.findViewById(R.id.airimg));
	}
}
