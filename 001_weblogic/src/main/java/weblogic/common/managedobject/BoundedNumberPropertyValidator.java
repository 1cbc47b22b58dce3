package weblogic.common.managedobject;

import java.io.IOException;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;

/**
 * This class can be used to validate properties whose value is some derivation of the Number class. It takes the
 * locale's decimal separator, grouping separator and minus sign into consideration for input characters.
 */
public class BoundedNumberPropertyValidator extends DefaultPropertyValidator {
	private static final boolean debug = false;

	private Number myLowerBound;

	private Number myUpperBound;

	private double myDoubleLower;
	private double myDoubleUpper;

	/**
	 * The locale symbols are captured at construction and serialized. A deserialized validator
	 * keeps the writer's symbols, not the reader's default locale.
	 */
	private char myDecSep;
	private char myGroupSep;
	private char myMinusSign;

	/**
	 * Default constructor, used for deserialization.
	 */
	public BoundedNumberPropertyValidator() {
		// The separators stay '\0' until readObject fills them.
		myLowerBound = null;
		myUpperBound = null;
	}

	/**
	 * Constructs a validator for values between <code>lower</code> and <code>upper</code>. Either bound may be null.
	 */
	public BoundedNumberPropertyValidator(Number lower, Number upper) {
		myLowerBound = lower;
		myUpperBound = upper;
		myDoubleLower = toDouble(myLowerBound);
		myDoubleUpper = toDouble(myUpperBound);

		DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
		myDecSep = symbols.getDecimalSeparator();
		myGroupSep = symbols.getGroupingSeparator();
		myMinusSign = symbols.getMinusSign();
	}

	/**
	 * Converts a Number to a double; unknown types give 0.
	 */
	private double toDouble(Number num) {
		// A null Number also gives 0, because instanceof is false for null.
		double val;
		if (num instanceof Integer)
			val = ((Integer) num).doubleValue();
		else if (num instanceof Long)
			val = ((Long) num).doubleValue();
		else if (num instanceof Short)
			val = ((Short) num).doubleValue();
		else if (num instanceof Byte)
			val = ((Byte) num).doubleValue();
		else if (num instanceof Float)
			val = ((Float) num).doubleValue();
		else if (num instanceof Double)
			val = ((Double) num).doubleValue();
		else
			val = 0;
		return val;
	}

	/**
	 * Accepts digits and the locale's decimal separator, grouping separator and minus sign.
	 */
	public boolean isValidInputCharacter(BaseManagedPropertyDef prop, char val) {
		boolean isIt = false;

		if (Character.isDigit(val) || val == myDecSep || val == myGroupSep || val == myMinusSign) {
			isIt = true;
		}
		return isIt;
	}

	/*
	 * No input completion is offered.
	 */
	public Object completeInput(BaseManagedPropertyDef prop, Object val) {
		return null;
	}

	/* Converts the new value to the property's number type and checks it against the bounds. */
	public Object validateValue(Object managedProperty, Object newValue) throws InvalidValueException {
		// A null result from the superclass is returned unchanged, and no bounds are checked.
		Object result = super.validateValue(managedProperty, newValue);
		if (result == null && newValue instanceof String) {
			// Text the plain parse rejects is read with the locale's symbols: grouping separators
			// dropped, the decimal separator and minus sign taken as '.' and '-'.
			newValue = ((String) newValue).replace(String.valueOf(myGroupSep), "").replace(myDecSep, '.').replace(myMinusSign, '-');
			result = super.validateValue(managedProperty, newValue);
		}
		if (result != null) {
			double value = 0.0;
			if (managedProperty instanceof ManagedPropertyDef) {
				managedProperty = ((ManagedPropertyDef) managedProperty).getValue();
				// When managedProperty is a ManagedPropertyDef, newValue is assumed to be one as
				// well.
				newValue = ((ManagedPropertyDef) newValue).getValue();
			}

			if (managedProperty instanceof Number) {
				if (newValue instanceof Number) {
					result = newValue;
					if (result != null) {
						value = toDouble((Number) newValue);
					}
				} else if (newValue instanceof String) {
					try {
						if (managedProperty instanceof Integer) {
							// Integer, Short and Byte accept decode syntax, so "0x0A" gives 10.
							// Long, Float and Double parse plain decimal text only.
							result = Integer.decode((String) newValue);
							value = ((Integer) result).doubleValue();
						} else if (managedProperty instanceof Long) {
							result = Long.valueOf((String) newValue);
							value = ((Long) result).doubleValue();
						} else if (managedProperty instanceof Short) {
							result = Short.decode((String) newValue);
							value = ((Short) result).doubleValue();
						} else if (managedProperty instanceof Byte) {
							result = Byte.decode((String) newValue);
							value = ((Byte) result).doubleValue();
						} else if (managedProperty instanceof Float) {
							result = Float.valueOf((String) newValue);
							value = ((Float) result).doubleValue();
						} else if (managedProperty instanceof Double) {
							result = Double.valueOf((String) newValue);
							value = ((Double) result).doubleValue();
						}
					} catch (NumberFormatException t) {
					}
				}
				if (result != null) {
					// Both bounds are inclusive. With bounds 1 and 10, a value of 10 passes and
					// 10.5 fails.
					if (!checkBounds(value)) {
						result = null;
						if ((myLowerBound != null) && (myUpperBound != null)) {
							Object[] messageArgs = new Object[2];
							messageArgs[0] = myLowerBound;
							messageArgs[1] = myUpperBound;
							throw new InvalidValueException("PropNotInBounds", "Value must be between {0} and {1}",
									messageArgs);
						} else if (myLowerBound != null) {
							Object[] messageArgs = new Object[1];
							messageArgs[0] = myLowerBound;
							throw new InvalidValueException("PropValueTooSmall",
									"Value must be greater than or equal to {0}", messageArgs);
						} else if (myUpperBound != null) {
							Object[] messageArgs = new Object[1];
							messageArgs[0] = myUpperBound;
							throw new InvalidValueException("PropValueTooBig",
									"Value must be less than or equal to {0}", messageArgs);
						}
					}
				}
			} else if (managedProperty instanceof Object[]) {
				new RuntimeException("BoundedNumberPropertyValidator implementation error").printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Checks the value against the bounds that are set.
	 */
	private boolean checkBounds(double value) {
		boolean retVal = true;
		// A null bound is not checked, so with both bounds null every value passes.
		if ((myLowerBound != null) && ((value - myDoubleLower) < 0.0)) {
			retVal = false;
		}

		if (retVal) {
			if ((myUpperBound != null) && ((value - myDoubleUpper) > 0.0)) {
				retVal = false;
			}
		}

		return retVal;
	}

	public void writeObject(WLObjectOutput output) throws IOException {
		// Field order must match readObject exactly: lower, upper, then the three separator
		// characters.
		output.writeObjectWL(myLowerBound);
		output.writeObjectWL(myUpperBound);
		output.writeChar(myDecSep);
		output.writeChar(myGroupSep);
		output.writeChar(myMinusSign);
	}

	public void readObject(WLObjectInput input) throws IOException, ClassNotFoundException {
		myLowerBound = (Number) input.readObjectWL();
		myUpperBound = (Number) input.readObjectWL();
		// The double copies are not serialized and are recomputed from the bounds here.
		myDoubleLower = toDouble(myLowerBound);
		myDoubleUpper = toDouble(myUpperBound);
		myDecSep = input.readChar();
		myGroupSep = input.readChar();
		myMinusSign = input.readChar();
	}
}
