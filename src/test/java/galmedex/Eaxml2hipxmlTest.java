/*
 * Runs the translator on the example brake model and checks both the HiPS structure it builds and
 * the text that main prints. run swaps System.out for a buffer so that main's output can be
 * asserted, and it restores the stream in finally even if main throws. The other tests read the
 * same file through EaxmlReader.read and call Translate directly to inspect systems, components,
 * ports, failure data and lines.
 */
package galmedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;

public class Eaxml2hipxmlTest {

	private static final String EXAMPLE = "examples/brake.eaxml";

	private static String run(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer before it is read.
		System.setOut(new PrintStream(buffer, true));
		try {
			Eaxml2hipxml.main(args);
		} finally {
			// Restoring the original stream here keeps later tests printing to the console.
			System.setOut(out);
		}
		return buffer.toString();
	}

	private static String line(HiPSLine line) {
		// Formats a line as "expression->port", for example "pedal->ctrl.in" for the line from the
		// system inport pedal to port in of part ctrl.
		return line.getConnection().getHipsPortExpression() + "->" + line.getConnection().getHipsPort();
	}

	@Test
	public void translatesTheNamedTypeIntoATopLevelSystem() throws Exception {
		// The second argument picks the type by name, and the result wraps it in a system named
		// with a "_TopLevel" suffix that holds that type as its one component.
		HiPSSystem top = new Eaxml2hipxml().Translate(EaxmlReader.read(EXAMPLE), "Brake");
		assertEquals("Brake_TopLevel", top.getName());
		assertEquals(1, top.getComponentList().size());

		HiPSComponent brake = top.getComponentList().get(0);
		assertEquals("pedal", brake.getPortList().get(0).getName());
		assertEquals("in", brake.getPortList().get(0).getType());
		assertEquals("force", brake.getPortList().get(1).getName());
		HiPSImplementation impl = brake.getImplementationList().get(0);
		assertEquals("pedal", impl.getFailureData().getBasicEventList().get(0).getName());
		HiPSOutputDeviation failure = impl.getFailureData().getOutputDeviationList().get(0);
		assertEquals("Failure-force", failure.getName());
		// The deviation on force is flagged as leaving through a system outport.
		assertTrue(failure.getSystemOutport());

		HiPSSystem system = impl.getSystem();
		assertEquals("Brake", system.getName());
		HiPSComponent ctrl = system.getComponentList().get(0);
		HiPSComponent act = system.getComponentList().get(1);
		assertEquals("ctrl", ctrl.getName());
		assertEquals("act", act.getName());
		assertEquals("cmd", act.getPortList().get(0).getName());
		assertEquals("force", act.getPortList().get(1).getName());

		// a part whose type is decomposed gets its own subsystem, with the type's prefix stripped
		HiPSSystem ctrlSystem = ctrl.getImplementationList().get(0).getSystem();
		assertEquals("cpu", ctrlSystem.getComponentList().get(0).getName());
		assertEquals("in->cpu.in", line(ctrlSystem.getLineList().get(0)));
		assertEquals("cpu.out->out", line(ctrlSystem.getLineList().get(1)));

		HiPSFailureData actData = act.getImplementationList().get(0).getFailureData();
		assertEquals("stuck", actData.getBasicEventList().get(0).getName());
		assertEquals("Omission-force", actData.getOutputDeviationList().get(0).getName());
		// The logic joins an omission on input cmd with the internal fault stuck.
		assertEquals("Omission-cmd OR stuck", actData.getOutputDeviationList().get(0).getFailureLogic());

		// The lines follow the link order: pedal into ctrl, ctrl to act, then act out to the force
		// outport.
		assertEquals(3, system.getLineList().size());
		assertEquals("pedal->ctrl.in", line(system.getLineList().get(0)));
		assertEquals("ctrl.out->act.cmd", line(system.getLineList().get(1)));
		assertEquals("act.force->force", line(system.getLineList().get(2)));
	}

	@Test
	public void anUnknownNameGivesThePlaceholderSystem() throws Exception {
		String out = run(EXAMPLE, "Pump");
		// An unknown type name prints a warning, and the last printed line names the missing
		// system.
		assertTrue(out.contains("Pump NOT FOUND. CHECK EMT NAME!"));
		assertTrue(out.endsWith("System Name: Pump not found" + System.lineSeparator()));
		assertEquals(0, new Eaxml2hipxml().Translate(EaxmlReader.read(EXAMPLE), "Pump").getComponentList().size());
	}

	@Test
	public void theStartPrintsEveryTypeReadBeforeTranslating() throws Exception {
		String out = run(EXAMPLE, "Brake");
		assertTrue(out.indexOf(" ----------EMT Name: Actuator---------") < out.indexOf("Translating EAXML to HIPXML"));
		assertTrue(out.contains("EMP Name: ctrl (EMT ref: Controller)"));
		assertTrue(out.contains("Inport: pedal"));
		assertTrue(out.contains("Outport: force"));
		// Newlines are replaced with the platform separator because println writes that separator.
		assertTrue(out.contains("Link Name: actToForce\nFrom port: act.force\nTo port: Brake.force".replace("\n", System.lineSeparator())));
		assertTrue(out.contains("fault inports: pedal"));
		assertTrue(out.contains("System Name: Brake_TopLevel"));

		// With only the file argument, main prints the usage text first.
		assertTrue(run(EXAMPLE).startsWith("Usage:"));
	}

	@Test
	public void maskFaultInPortActsOnlyOnATopLevelType() throws Exception {
		List <ErrorModelType> types = EaxmlReader.read(EXAMPLE);
		// This relies on Brake being the first type in the example file, since the reader keeps
		// file order.
		ErrorModelType brake = types.get(0);
		new Eaxml2hipxml().maskFaultInPort(brake);
		assertEquals(0, brake.getInternalFault().size());

		brake.setTopLevelEMT(true);
		// Once the top-level flag is set, the fault inport pedal is added as an internal fault.
		new Eaxml2hipxml().maskFaultInPort(brake);
		assertEquals(1, brake.getInternalFault().size());
		assertEquals("pedal", brake.getInternalFault().get(0).getName());
	}

}
