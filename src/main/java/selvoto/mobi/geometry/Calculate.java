/*
 * Numeric helpers for a calculator: a unit conversion through scale factors, linear temperature
 * transforms and their inverse, two calendar conversions built on fixed-length months that return
 * {year, month, day}, trigonometric wrappers, triangle laws, and area, perimeter and volume
 * formulas. Most methods write their value into the shared result field just before returning it,
 * but no method uses that field as an input, so calls have no required order. Several methods
 * compose others: getSinesLawArea calls getResultSin, and getCosineLawArea expects the
 * semiperimeter from getCosineLawS. Angles go straight to Math, so they are in radians.
 */
package selvoto.mobi.geometry;

public class Calculate {
	double result = 0;

	/**
	 * Scales through base units: the value times its source prefix and unit factors, divided by
	 * the target's. Example: 5 with prefixFromVal 1000, fromVal 1, prefixToVal 1 and toVal 1 gives
	 * 5000. A zero target product yields Infinity or NaN, not an exception.
	 */
	public double getResult(double valueToConvert, double prefixFromVal,
			double fromVal, double prefixToVal, double toVal) {

		result = (prefixFromVal * fromVal * valueToConvert)
				/ (prefixToVal * toVal);

		return result;
	}

	public double getResultfromUnitTempreture(double value, double multiFactor,
			double addFactor) {

		return (value * multiFactor) + addFactor;
	}

	/**
	 * Inverse of getResultfromUnitTempreture with the same factors: with 1.8 and 32, (212 − 32) ×
	 * (1 / 1.8) = 100. A multiFactor of 0 makes 1 / multiFactor Infinity.
	 */
	public double getResulttoUnitTempreture(double value, double multiFactor,
			double addFactor) {

		return (value - addFactor) * (1 / multiFactor);
	}

	/**
	 * Uses 365-day years and 30-day months. Trace for day 1, month 1, year 1: temp is 0, so year
	 * 621 and dayTemp 0 + 223 + 2 = 225; monthTemp is 7.5, so month 7 and day round(0.5 × 30) =
	 * 15; the year is returned as 622.
	 */
	public long[] convertToRoman(int day, int month, int year) {
		long[] returnDate = new long[3];

		long yearDays = 365;
		long monthDays = 30;
		long romanYearBeforeArabic = 621;// meleady year
		long romanDayBeforeArabic = 223;// meleady day

		double temp = year - 1;
		temp = temp * 0.97023;
		double dayTemp;

		long yearTemp = (long) temp;

		dayTemp = (temp - Math.floor(temp)) * yearDays;

		yearTemp = yearTemp + romanYearBeforeArabic;

		dayTemp = dayTemp + romanDayBeforeArabic + (((month - 1) * monthDays)
				+ (day + 1));

		// Carries whole years out of the day count; exactly 365 stays in the current year.
		while (dayTemp > yearDays) {
			dayTemp = dayTemp - yearDays;
			yearTemp = yearTemp + 1;
		}

		double monthTemp = dayTemp / monthDays;

		long finalYear = yearTemp;

		long finalMonth = (long) monthTemp;
		// Day counts under 30 truncate to month 0 and are reported as month 12.
		if (finalMonth == 0)
			finalMonth = 12;

		long finalDay = Math.round((monthTemp - Math.floor(monthTemp))
				* monthDays);

		returnDate[0] = finalYear + 1;
		returnDate[1] = finalMonth;
		returnDate[2] = finalDay;

		return returnDate;
	}

	/**
	 * Same steps as convertToRoman, but with 354.367-day years and 29-day months, and the day
	 * offset is subtracted. Trace for day 15, month 6, year 2000: temp = 1378 × 1.0307 ≈ 1420.30,
	 * dayTemp ≈ 0.3046 × 354.367 − 176 + 161 ≈ 92.94, monthTemp ≈ 3.20, so the result is {1421, 3,
	 * 6}.
	 */
	public long[] convertToArabic(int day, int month, int year) {
		long[] returnDate = new long[3];

		double yearDays = 354.367;
		long monthDaysArabic = 29;
		long romanYearBeforeArabic = 621;// meleady year
		long romanDayBeforeArabic = 176;// meleady day

		double temp = year - 1.0;
		temp = (temp - romanYearBeforeArabic) * (1.0307);
		double dayTemp;

		long yearTemp = (long) temp;

		dayTemp = (temp - Math.floor(temp)) * yearDays;

		// Subtracting the offset can leave dayTemp negative; the loop below only reduces values
		// above yearDays, so a negative value reaches the month division unchanged.
		dayTemp = dayTemp - romanDayBeforeArabic
				+ (((month - 1) * monthDaysArabic) + (day + 1));

		while (dayTemp > yearDays) {
			dayTemp = dayTemp - yearDays;
			yearTemp = yearTemp + 1;
		}

		double monthTemp = dayTemp / monthDaysArabic;

		long finalYear = yearTemp;

		long finalMonth = (long) monthTemp;
		if (finalMonth == 0)
			finalMonth = 12;

		long finalDay = Math.round((monthTemp - Math.floor(monthTemp))
				* monthDaysArabic);

		returnDate[0] = finalYear + 1;
		returnDate[1] = finalMonth;
		returnDate[2] = finalDay;

		return returnDate;
	}

	public double getResultSin(double theta) {
		result = Math.sin(theta);
		return result;
	}

	public double getResultCos(double theta) {
		result = Math.cos(theta);
		return result;
	}

	public double getResultTan(double theta) {
		result = Math.tan(theta);
		return result;
	}

	/**
	 * Math.asin and Math.acos return NaN for arguments outside [−1, 1].
	 */
	public double getResultArcsin(double theta) {
		result = Math.asin(theta);
		return result;
	}

	public double getResultArccos(double theta) {
		result = Math.acos(theta);
		return result;
	}

	public double getResultArctan(double theta) {
		result = Math.atan(theta);
		return result;
	}

	/**
	 * Divides the product of the sides by the root of four sums. For 3, 4, 5 the sums multiply to
	 * 12 × 4 × 2 × 6 = 576, giving 60 / 24 = 2.5. Degenerate sides make the divisor zero, and a
	 * negative sum gives NaN.
	 */
	public double getSinesLawR(double sideA, double sideB, double sideC) {
		result = (sideA * sideB * sideC)
				/ Math.sqrt((sideA + sideB + sideC) * (sideA - sideB + sideC)
						* (sideA + sideB - sideC) * (sideB + sideC - sideA));

		return result;
	}

	public double getSinesLawArea(double sideA, double sideB, double angle) {
		result = 0.5 * sideA * sideB * getResultSin(angle);
		return result;
	}

	/**
	 * Returns c squared, not c, so a caller needs Math.sqrt; 3, 4 and π/2 give 25.
	 */
	public double getCosineLawSqrtc(double sideA, double sideB, double angle) {
		result = sideA * sideA + sideB * sideB - 2 * sideA * sideB
				* getResultCos(angle);

		return result;
	}

	public double getCosineLawCosC(double sideA, double sideB, double sideC) {
		result = (sideA * sideA + sideB * sideB - sideC * sideC)
				/ (2 * sideA * sideB);

		return result;
	}

	public double getCosineLawS(double sideA, double sideB, double sideC) {
		result = 0.5 * (sideA + sideB + sideC);
		return result;
	}

	/**
	 * Heron's form with a semiperimeter from the caller: for 3, 4, 5 with s = 6 the factors are 3
	 * × 6 × 2 × 1 = 36, so the area is 6.
	 */
	public double getCosineLawArea(double sideA, double sideB, double sideC,
			double semiPerimeter) {
		result = Math.sqrt((semiPerimeter - sideA) * (semiPerimeter)
				* (semiPerimeter - sideB) * (semiPerimeter - sideC));

		return result;
	}

	public double getTangentLawOne(double sideA, double sideB) {
		result = (sideA - sideB) / (sideA + sideB);
		return result;
	}

	/**
	 * Both arguments go to Math.tan as radians, so here they act as angles whatever the parameter
	 * names say.
	 */
	public double getTangentLawTwo(double sideA, double sideB) {
		result = getResultTan((sideA - sideB) * 0.5)
				/ getResultTan((sideA + sideB) * 0.5);
		return result;
	}

	/**
	 * Because imaginaryUnit is a plain double, the cosine terms cancel and the sine terms add to 2
	 * × imaginaryUnit × sin(angle). The result is therefore sin(angle) for any nonzero
	 * imaginaryUnit, and NaN for 0.
	 */
	public double getEulersFormulaSin(double imaginaryUnit, double angle) {
		result = (getResultCos(angle) + getResultSin(angle) * imaginaryUnit - (getResultCos(-angle) + getResultSin(-angle)
						* imaginaryUnit)) / (2 * imaginaryUnit);
		return result;

	}

	/**
	 * The sine terms cancel and the cosines add, so the result is cos(angle) whatever
	 * imaginaryUnit is.
	 */
	public double getEulersFormulaCos(double imaginaryUnit, double angle) {
		result = (getResultCos(angle) + getResultSin(angle) * imaginaryUnit + (getResultCos(-angle) + getResultSin(-angle)
						* imaginaryUnit)) / 2;
		return result;

	}

	/**
	 * The denominator reduces to 2 × cos(angle), so an angle whose cosine is zero gives Infinity
	 * or NaN.
	 */
	public double getEulersFormulaTan(double imaginaryUnit, double angle) {
		result = ((getResultCos(-angle) + getResultSin(-angle)
				* imaginaryUnit - (getResultCos(angle) + getResultSin(angle)
				* imaginaryUnit)) * imaginaryUnit)/(getResultCos(angle) + getResultSin(angle)
				* imaginaryUnit + (getResultCos(-angle) + getResultSin(-angle)
				* imaginaryUnit));
		return result;

	}

	public double getResultSquareArea(double side) {
		result = side * side;
		return result;
	}

	public double getResultSquareCirc(double side) {
		result = 4 * side;
		return result;
	}

	public double getResultCubeCirc(double edge) {
		result = 6 * getResultSquareCirc(edge);
		return result;
	}

	public double getResultCubeVolume(double edge) {
		result = edge * edge * edge;
		return result;
	}

	public double getResultRectangleArea(double width, double height) {
		result = width * height;
		return result;
	}

	public double getResultRectangleCirc(double width, double height) {
		result = 2 * width + 2 * height;
		return result;
	}

	public double getResultRectangularCirc(double width, double height) {
		result = 6 * getResultRectangleCirc(width, height);
		return result;
	}

	public double getResultRectangularVolume(double width, double height) {
		result = width * height * width;
		return result;
	}

	public double getResultCircleArea(double radius) {
		result = Math.PI * radius * radius;
		return result;
	}

	public double getResultCircleCirc(double radius) {
		result = Math.PI * radius * 2;
		return result;
	}

	public double getResultSectorOfCircleArea(double radius, double angle) {
		result = (radius * radius * angle) / 2.0;
		return result;
	}

	/**
	 * A height of 0 makes 2 × radius / height Infinity, and 0 × Infinity is NaN; a negative
	 * square-root argument also gives NaN.
	 */
	public double getResultSegmentOfCircleArea(double radius, double height) {
		result = (4.0 / 3.0)
				* height * height * Math.sqrt((2.0 * radius / height) - 0.608);
		return result;
	}

	public double getResultSphereArea(double radius) {
		result = 4 * Math.PI * radius * radius;
		return result;
	}

	public double getResultSurfaceAreaOfSegment(double radius, double height) {
		result = Math.PI * radius * 2 * height;
		return result;
	}

	public double getResultSphereVolume(double radius) {
		result = (4.0 / 3.0) * Math.PI * radius * radius * radius;
		return result;
	}

	public double getResultTriangleArea(double base, double height) {
		result = (base * height) / 2;
		return result;
	}

	public double getResultTriangleCirc(double sideA, double sideB, double sideC) {
		result = sideA + sideB + sideC;
		return result;
	}

	public double getResultEqulatorArea(double side) {
		result = 0.433 * side * side;
		return result;
	}

	public double getResultEqulatorCirc(double side) {
		result = 3 * side;
		return result;
	}

	/**
	 * Base 1 with sides 2 and 3 gives 4 + (6 × 4) = 28.
	 */
	public double getResultPyramidCirc(double base, double sideA, double sideB) {
		result = base * 4 + ((base + sideA + sideB) * 4);
		return result;
	}

	public double getResultPyramidVolume(double base, double height) {
		result = base * base * height / 3.0;
		return result;

	}

	/**
	 * Square frustum from edge lengths; sqrt(t² × b²) equals t × b for non-negative sides. Bottom
	 * 2, top 1 and height 3 give 1 × (1 + 4 + 2) = 7.
	 */
	public double getResultFrustumVolume(double bottomSide, double topSide,
			double height) {
		result = (height / 3.0)
				* ((topSide * topSide) + (bottomSide * bottomSide) + Math
						.sqrt(topSide * topSide * (bottomSide * bottomSide)));
		return result;
	}

	/**
	 * Takes full axis lengths, so π/4 × 2a × 2b equals πab; axes 4 and 2 give 2π.
	 */
	public double getResultEllipseArea(double majorAxis, double minorAxis) {
		result = (Math.PI / 4) * majorAxis * minorAxis;
		return result;
	}

	public double getResultEllipseCirc(double majorAxis, double minorAxis) {
		result = Math.PI * (majorAxis + minorAxis) / 2;
		return result;
	}

	public double getResultConeArea(double diameter, double slantHeight) {
		result = Math.PI * diameter * slantHeight / 2;
		return result;
	}

	public double getResultFrustumArea(double bottomDiameter, double topDiameter,
			double slantHeight) {
		result = Math.PI * (bottomDiameter + topDiameter) * slantHeight / 2;
		return result;
	}

	public double getResultConeVolume(double majorAxis, double minorAxis,
			double height) {
		result = (Math.PI / 4.0 * majorAxis * minorAxis) * height
				/ 3.0;
		return result;
	}

	/**
	 * Overload for elliptical bases, chosen over the square version by argument count: h/3 × (A1 +
	 * A2 + √(A1 × A2)).
	 */
	public double getResultFrustumVolume(double majorAxis, double minorAxis,
			double height, double topMajorAxis, double topMinorAxis) {
		result = (height * ((Math.PI / 4.0 * majorAxis
				* minorAxis)
				+ (Math.PI / 4.0 * topMajorAxis * topMinorAxis) + Math.sqrt(Math.PI / 4.0
				* majorAxis * minorAxis * (Math.PI / 4.0 * topMajorAxis * topMinorAxis))))/3.0 ;
		return result;
	}

	public double getResultClosedCylinderArea(double radius, double height) {
		result = Math.PI * 2 * radius * radius + Math.PI * 2 * radius * height;
		return result;
	}

	public double getResultOpenCylinderArea(double radius, double height) {
		result = Math.PI * 2 * radius * height;
		return result;
	}

	public double getResultCylinderVolume(double radius, double height) {
		result = Math.PI * radius * radius * height;
		return result;
	}

	public double getResultTrapezoidArea(double base1, double base2,
			double height) {
		result = (base1 + base2) / 2 * height;
		return result;
	}

	/**
	 * Diagonal from the bases and legs; equal bases divide by zero. With base1 2, base2 8 and legs
	 * 5 and 5: (128 − 32 − 50 + 200) / 6 = 41, so the result is √41.
	 */
	public double getResultTrapezoidDiagonalP(double base1, double base2,
			double sideA, double sideB) {
		result = Math
				.sqrt(((base1 * base2 * base2) - (base1 * base1 * base2)
						- (base1 * sideA * sideA) + (base2 * sideB * sideB))
				/ (base2 - base1));
		return result;
	}

	public double getResultTrapezoidDiagonalQ(double base1, double base2,
			double sideA, double sideB) {
		result = Math
				.sqrt(((base1 * base2 * base2) - (base1 * base1 * base2)
						- (base1 * sideB * sideB) + (base2 * sideA * sideA))
				/ (base2 - base1));
		return result;
	}

	public double getResultHexagonArea(double side) {
		result = 2.6 * side * side;
		return result;
	}

	public double getResultOctagonArea(double side) {
		result = 4.83 * side * side;
		return result;
	}

	public double getResultParallelogramArea(double base, double height) {
		result = base * height;
		return result;
	}

	public double getResultRegularPolygonArea(double apothem, double perimeter) {

		result = 0.5 * apothem * perimeter;
		return result;
	}

	public double getResultRhombusArea(double diagonal1, double diagonal2) {
		result = 0.5 * diagonal1 * diagonal2;
		return result;
	}

}
