package ctrip.business.viewmodel;

	/**
	 * Country classes in declared order: SpecialRegion, Domestic, Global.
	 */
	public enum CityModel$CountryEnum {
		/**
		 * 特别地区、国内、国际
		 */
		SpecialRegion, Domestic, Global
	}
