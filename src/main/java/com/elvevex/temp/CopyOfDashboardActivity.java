package com.elvevex.temp;

/**
 * Holds the parallel role-wise summary arrays that RoleSummaryLoader fills, one index a kalam.
 */
class CopyOfDashboardActivity {
	String tag = CopyOfDashboardActivity.class.getSimpleName();
	String[] kalams, cnt0To30, cnt31To45, cnt46To60, cnt61To75, cnt76To90, cnt91, totals;
}
