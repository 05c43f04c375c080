/*
 * Answers simulated function calls from the console. It prints the function declaration and the
 * actual arguments, reads one line from standard input, and parses that line into the result Value
 * according to the declared result type.
 */
package pl.talbetec.wyjec.cli;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.funcinfo.FunctionInformation;
import pl.talbetec.wyjec.funcinfo.ParameterInformation;
import pl.talbetec.wyjec.simulation.IFunctionHandler;

final
class CLIFunctionHandler
implements IFunctionHandler {

	public
	void evaluateFunction(
			final FunctionInformation funcInfo,
			final Value result,
			final Value[] params) {

		System.out.println("Simulated function: " +
				funcInfo.getDeclarationDescription());
		System.out.println("Actual parameters:  " +
				this.getActParamsDescription(funcInfo, params));
		System.out.println("Enter function's result (" +
				funcInfo.getResultType().getName() + "):");

		String line;
		try {
			line = this.readLine(System.in);
		} catch (IOException e) {
			// A read failure is treated as an empty line, which ValueParser then parses like typed
			// input.
			line = "";
		}

		ValueParser.parseValue(result, line, funcInfo.getResultType());
	}

	private
	String getActParamsDescription(
			final FunctionInformation funcInfo,
			final Value[] actParams) {

		StringBuffer desc = new StringBuffer();

		ParameterInformation[] reqParamsInfos =
			funcInfo.getRequiredParameters();
		for (int i = 0; i < reqParamsInfos.length; i++) {
			if (i > 0)
				desc.append(", ");
			desc.append(reqParamsInfos[i].getName());
			desc.append(" = ");
			desc.append(actParams[i].toString());
		}

		ParameterInformation optParamsInfo = funcInfo.getOptionalParameters();
		if (optParamsInfo != null) {
			if (reqParamsInfos.length != 0)
				desc.append(", ");
			desc.append(optParamsInfo.getName());
			desc.append(" = [");

			// Arguments past the required count belong to the optional parameter. For example,
			// with required a, optional rest and arguments 1, 2, 3, the text is a = 1, rest = [2,
			// 3].
			for (int i = reqParamsInfos.length; i < actParams.length; i++) {
				if (i > reqParamsInfos.length)
					desc.append(", ");
				desc.append(actParams[i]);
			}

			desc.append("]");
		}

		return desc.toString();
	}

	private
	String readLine(final InputStream input)
	throws IOException {
		ByteArrayOutputStream lineOutput = new ByteArrayOutputStream();

		while (true) {
			int b = input.read();
			if (b == -1)
				break;

			// The newline ends the line and is dropped. End of stream also ends it, so a final
			// line without a newline still returns the bytes read.
			if (b == (byte)'\n')
				break;

			lineOutput.write(b);
		}

		// Bytes are decoded with the platform default charset.
		return new String(lineOutput.toByteArray());
	}

}
