/*
 * Produces the connection settings for one slave, either transmitter or receiver, from numeric
 * private settings. writeCNX first removes the modules and ports that either direction or bus
 * style can create. It then picks one module by Transmit_Receive and Atlantic, declares its ports
 * and wires them to module pins, whose names start with '@'. Mode pins are tied to GND, VCC or a
 * numeric string according to the other settings. readCNX writes each setting back with a default
 * filled in, and the r* accessors return the same settings with the same defaults.
 */
import JWizard.CnxSymTypes.CnxSymConsts;
import JWizard.Panels.WXPanel;

class UtopiaCNXWriter extends WXPanel implements CnxSymConsts {

	/**
	 * Transmit_Receive equal to 1 builds the transmitter and any other value builds the receiver.
	 * Atlantic equal to 0 uses the clav/data/soc/valid physical side, and any other value uses the
	 * dat/sop/eop/err/ena/dav side. Both branches then fall through to the two shared width
	 * constants at the end.
	 */
	public void writeCNX() {

		//**** This code must come first to clear previous residual parameter connections and values ****//
		removeModule("slaverx");
		// Only one of the four modules and one physical-side port set is added below, so after
		// switching direction or bus style, anything left from the earlier choice would otherwise
		// stay in the output.
		removeModule("slaverx_atlantic");
		removeModule("slavetx");
		removeModule("slavetx_atlantic");
		removePort("rx_data");
		removePort("rx_soc");
		removePort("rx_prty");
		removePort("rx_bus_enb");
		removePort("rx_enb");
		removePort("rx_clav");
		removePort("rx_clav_enb");
		removePort("rx_addr");
		removePort("rx_clk");
		removePort("rx_cell_adjust");
		removePort("reset");
		removePort("tx_clk");
		removePort("reset");
		removePort("tx_data");
		removePort("tx_soc");
		removePort("tx_enb");
		removePort("tx_clav");
		removePort("tx_clav_enb");
		removePort("tx_prty");
		removePort("tx_addr");
		removePort("tx_prty_pulse");
		removePort("tx_cell_pulse");
		removePort("tx_cell_err_pulse");
		removePort("tx_cell_disc_pulse");
		removePort("tx_cell_adjust");
		removePort("phy_tx_enb");
		removePort("phy_tx_clk");
		removePort("phy_tx_soc");
		removePort("phy_tx_valid");
		removePort("phy_tx_fifo_full");
		removePort("phy_tx_data");
		removePort("phy_rx_data");
		removePort("phy_rx_soc");
		removePort("phy_rx_clk");
		removePort("phy_rx_enb");
		removePort("phy_rx_valid");
		removePort("phy_rx_clav");
		
		// These names belong to the Atlantic physical side, which both branches create instead of
		// the phy_*_data/soc/valid ports.
		removePort("phy_tx_clav");
		removePort("phy_tx_dat");
		removePort("phy_tx_sop");
		removePort("phy_tx_eop");
		removePort("phy_tx_err");
		removePort("phy_tx_ena");
		removePort("phy_tx_dav");
		removePort("phy_tx_err");
		removePort("phy_tx_val");

		removePort("phy_rx_dat");
		removePort("phy_rx_sop");
		removePort("phy_rx_eop");
		removePort("phy_rx_err");
		removePort("phy_rx_ena");
		removePort("phy_rx_dav");		


		    //*** Transmitter settings ***//
		if (getNumericPrivate("Transmit_Receive") == 1) {
		
			// Atlantic 0 selects slavetx; any nonzero value selects slavetx_atlantic.
			if (getNumericPrivate("Atlantic") == 0)
				setModule("slavetx");
			else
				setModule("slavetx_atlantic");
	
			setInputWirePort("tx_clk");
			setWireConnect("@tx_clk", "tx_clk");
	
			setInputWirePort("reset");
			setWireConnect("@reset", "reset");
	
			// The port and its connection take the same width from Utopia_Bus_Width, so they
			// always agree, e.g. 16 bits for both.
			setInputBusPort("tx_data", getNumericPrivate("Utopia_Bus_Width"), GND);
			setBusConnect("@tx_data", "tx_data", getNumericPrivate("Utopia_Bus_Width"));
	
			setInputBusPort("tx_cell_adjust", 4, GND);
			// The port is declared, but the module pin is fed a constant: a space followed by the
			// number, e.g. Cell_Adjust 3 gives " 3" on the 4-bit bus. Cell_Adjust defaults to 0
			// when unset.
			setBusConnect("@tx_cell_adjust", " " + getNumericPrivate("Cell_Adjust", 0), 4);

			setInputWirePort("tx_soc");
			setWireConnect("@tx_soc", "tx_soc");
	
			setInputWirePort("tx_enb");
			setWireConnect("@tx_enb", "tx_enb");
	
			setOutputWirePort("tx_clav");
			setWireConnect("tx_clav", "@tx_clav");
	
			setOutputWirePort("tx_clav_enb");
			setWireConnect("tx_clav_enb", "@tx_clav_enb");
	
			// Only with parity checking on is tx_prty exposed; otherwise the pin is tied to GND
			// and no port is declared.
			if (getNumericPrivate("Parity_Check") == 1) {
				setInputWirePort("tx_prty");
				setWireConnect("@tx_prty", "tx_prty");
			}
			else {
				setWireConnect("@tx_prty", GND);
			}
	
			// Sphy_Mphy 0 takes the address from a 5-bit tx_addr port; any other value feeds the
			// constant 10 and declares no port.
			if (getNumericPrivate("Sphy_Mphy") == 0) {
				setInputBusPort("tx_addr", 5);
				setBusConnect("@tx_addr", "tx_addr", 5);
			}
			else {
				setBusConnect("@tx_addr", " 10", 5);
			}
	
			setOutputWirePort("tx_prty_pulse");
			setWireConnect("tx_prty_pulse", "@tx_prty_pulse");
	
			setOutputWirePort("tx_cell_pulse");
			setWireConnect("tx_cell_pulse", "@tx_cell_pulse");
	
			setOutputWirePort("tx_cell_err_pulse");
			setWireConnect("tx_cell_err_pulse", "@tx_cell_err_pulse");
	
			setOutputWirePort("tx_cell_disc_pulse");
			setWireConnect("tx_cell_disc_pulse", "@tx_cell_disc_pulse");
			
			// phy_tx_clk is declared before the Atlantic split, so both physical sides get it.
			setInputWirePort("phy_tx_clk");
			setWireConnect("@phy_tx_clk", "phy_tx_clk");
	
			//* Choose the physical layer interface settings *//
			if (getNumericPrivate("Atlantic") == 0){
				setOutputWirePort("phy_tx_clav");
				setWireConnect("phy_tx_clav", "@phy_tx_clav");
	
				// The physical side is sized by User_Bus_Width, which is independent of the
				// Utopia-side width used above.
				setOutputBusPort("phy_tx_data", getNumericPrivate("User_Bus_Width"));
				setBusConnect("phy_tx_data", "@phy_tx_data", getNumericPrivate("User_Bus_Width"));
	
				setOutputWirePort("phy_tx_soc");
				setWireConnect("phy_tx_soc", "@phy_tx_soc");
	
				setOutputWirePort("phy_tx_valid");
				setWireConnect("phy_tx_valid", "@phy_tx_valid");
	
				setInputWirePort("phy_tx_enb");
				setWireConnect("@phy_tx_enb", "phy_tx_enb");
	
				setOutputWirePort("phy_tx_fifo_full");
				setWireConnect("phy_tx_fifo_full", "@phy_tx_fifo_full");
			}
			else
			{
				setOutputBusPort("phy_tx_dat", getNumericPrivate("User_Bus_Width"));
				setBusConnect("phy_tx_dat", "@phy_tx_dat", getNumericPrivate("User_Bus_Width"));
	
				setOutputWirePort("phy_tx_sop");
				setWireConnect("phy_tx_sop", "@phy_tx_sop");
	
				setOutputWirePort("phy_tx_eop");
				setWireConnect("phy_tx_eop", "@phy_tx_eop");
	
				setOutputWirePort("phy_tx_err");
				setWireConnect("phy_tx_err", "@phy_tx_err");
		
				setInputWirePort("phy_tx_ena");
				setWireConnect("@phy_tx_ena", "phy_tx_ena");
	
				setOutputWirePort("phy_tx_dav");
				setWireConnect("phy_tx_dav", "@phy_tx_dav");
		
				setOutputWirePort("phy_tx_val");
				setWireConnect("phy_tx_val", "@phy_tx_val");
			}
			
			//Set the numeric constants
			if (getNumericPrivate("Sphy_Mphy") == 0)
				setWireConnect("@tx_phy_mode", GND);
			else 
				setWireConnect("@tx_phy_mode", VCC);
			
			// Width pins are one-bit flags: 8 gives GND, and any other value, e.g. 16, gives VCC.
			// tx_phy_mode follows the same GND/VCC pattern from Sphy_Mphy 0 or nonzero.
			if (getNumericPrivate("Utopia_Bus_Width") == 8)			
				setWireConnect("@tx_ut_width", GND);
			else
				setWireConnect("@tx_ut_width", VCC);
			
			// The transmitter always passes Slave_Address, e.g. 5 becomes " 5" on 5 bits, whatever
			// Sphy_Mphy is; the receiver at the matching step does not.
			setBusConnect("@tx_address", " " + getNumericPrivate("Slave_Address"), 5);
			
			if (getNumericPrivate("Discard_On_Error") == 1) 
				setWireConnect("@tx_discard_on_error", VCC);
			else 
				setWireConnect("@tx_discard_on_error", GND);
			
			if (getNumericPrivate("Parity_Check") == 1) 
				setWireConnect("@tx_parity_check", VCC);
			else
				setWireConnect("@tx_parity_check", GND);
			
			// Pipe mode is wired only for the non-Atlantic module; with Atlantic set, Pipeline has
			// no effect.
			if (getNumericPrivate("Atlantic") == 0)
			{
				if (getNumericPrivate("Pipeline") == 0) 
					setWireConnect("@phy_tx_pipe_mode", GND);
				else
					setWireConnect("@phy_tx_pipe_mode", VCC);
			}
	
			if (getNumericPrivate("User_Bus_Width") == 8) 
				setWireConnect("@tx_user_width", GND);
			else 
				setWireConnect("@tx_user_width", VCC);	
			
			// Cell sizes 52, 53 and 54 map to 0, 1 and 2 on the 2-bit pin. Any other size leaves
			// tx_user_bytes unconnected.
			if (getNumericPrivate("Cell_Size") == 52) 
				setBusConnect("@tx_user_bytes", " 0", 2);
			else if (getNumericPrivate("Cell_Size") == 53) 
				setBusConnect("@tx_user_bytes", " 1", 2);
			else if (getNumericPrivate("Cell_Size") == 54) 
				setBusConnect("@tx_user_bytes", " 2", 2);
		}
	
		    //*** Receiver settings ***//
		else {
			// Receiver counterpart of the module choice above, again keyed only on Atlantic being
			// 0.
			if (getNumericPrivate("Atlantic") == 0)		
				setModule("slaverx");
			else 
				setModule("slaverx_atlantic");
		
			setInputWirePort("rx_clk");
			setWireConnect("@rx_clk", "rx_clk");
	
			setInputWirePort("reset");
			setWireConnect("@reset", "reset");
	
			// On the receiver, data flows out, so rx_data is an output port driven from the module
			// pin.
			setOutputBusPort("rx_data", getNumericPrivate("Utopia_Bus_Width"));
			setBusConnect("rx_data", "@rx_data", getNumericPrivate("Utopia_Bus_Width"));
	
			setInputBusPort("rx_cell_adjust", 4, GND);
			setBusConnect("@rx_cell_adjust", " " + getNumericPrivate("Cell_Adjust", 0), 4);
			
			setOutputWirePort("rx_soc");
			setWireConnect("rx_soc", "@rx_soc");
	
			// Unlike the transmitter's parity input, the absent case here declares no port and
			// makes no connection at all.
			if (getNumericPrivate("Parity_Gen") == 1) {
				setOutputWirePort("rx_prty");
				setWireConnect("rx_prty", "@rx_prty");
			}
	
			setOutputWirePort("rx_bus_enb");
			setWireConnect("rx_bus_enb", "@rx_bus_enb");
	
			setInputWirePort("rx_enb");
			setWireConnect("@rx_enb", "rx_enb");
	
			setOutputWirePort("rx_clav");
			setWireConnect("rx_clav", "@rx_clav");
	
			setOutputWirePort("rx_clav_enb");
			setWireConnect("rx_clav_enb", "@rx_clav_enb");
	
			if (getNumericPrivate("Sphy_Mphy") == 0) {
				setInputBusPort("rx_addr", 5);
				setBusConnect("@rx_addr", "rx_addr", 5);
			}
			else {
				setBusConnect("@rx_addr", " 10", 5); //All recievers exist - None special
			}
	
			if (getNumericPrivate("Atlantic") == 0)
			{
				// The non-Atlantic physical receive side reads data, soc and valid in and drives
				// enb and clav out.
				setInputBusPort("phy_rx_data", getNumericPrivate("User_Bus_Width"), GND);
				setBusConnect("@phy_rx_data", "phy_rx_data", getNumericPrivate("User_Bus_Width"));

				setInputWirePort("phy_rx_soc");
				setWireConnect("@phy_rx_soc", "phy_rx_soc");

				setInputWirePort("phy_rx_valid");
				setWireConnect("@phy_rx_valid", "phy_rx_valid");

				setOutputWirePort("phy_rx_enb");
				setWireConnect("phy_rx_enb", "@phy_rx_enb");

				setOutputWirePort("phy_rx_clav");
				setWireConnect("phy_rx_clav", "@phy_rx_clav");

				setInputWirePort("phy_rx_clk");
				setWireConnect("@phy_rx_clk", "phy_rx_clk");
			}
			else
			{
				// phy_rx_clk is declared separately in each branch, so both physical sides have
				// it.
				setInputWirePort("phy_rx_clk");
				setWireConnect("@phy_rx_clk", "phy_rx_clk");

				setInputBusPort("phy_rx_dat", getNumericPrivate("User_Bus_Width"), GND);
				setBusConnect("@phy_rx_dat", "phy_rx_dat", getNumericPrivate("User_Bus_Width"));

				setInputWirePort("phy_rx_sop");
				setWireConnect("@phy_rx_sop", "phy_rx_sop");
	
				setInputWirePort("phy_rx_eop");
				setWireConnect("@phy_rx_eop", "phy_rx_eop");

				setInputWirePort("phy_rx_err");
				setWireConnect("@phy_rx_err", "phy_rx_err");

				setInputWirePort("phy_rx_ena");
				setWireConnect("@phy_rx_ena", "phy_rx_ena");

				setOutputWirePort("phy_rx_dav");
				setWireConnect("phy_rx_dav", "@phy_rx_dav");
			}
			
			//Set the numeric constants
			if (getNumericPrivate("Sphy_Mphy") == 0)
				setWireConnect("@rx_phy_mode", GND);
			else
				setWireConnect("@rx_phy_mode", VCC);
			
			// Same 8-gives-GND, otherwise-VCC encoding as on the transmitter, applied to both
			// widths.
			if (getNumericPrivate("Utopia_Bus_Width") == 8) 
				setWireConnect("@rx_ut_width", GND);
			else 
				setWireConnect("@rx_ut_width", VCC);
			
			if (getNumericPrivate("User_Bus_Width") == 8) 
				setWireConnect("@rx_user_width", GND);
			else 
				setWireConnect("@rx_user_width", VCC);
			
			// As on the transmit side, pipe mode exists only for the non-Atlantic receiver.
			if (getNumericPrivate("Atlantic") == 0)
			{
				if (getNumericPrivate("Pipeline") == 0) 
					setWireConnect("@phy_rx_pipe_mode", GND);
				else 
					setWireConnect("@phy_rx_pipe_mode", VCC);
			}

			// Same 52/53/54 to 0/1/2 mapping; other sizes leave rx_user_bytes unconnected.
			if (getNumericPrivate("Cell_Size") == 52) 
				setBusConnect("@rx_user_bytes", " 0", 2);
			else if (getNumericPrivate("Cell_Size") == 53) 
				setBusConnect("@rx_user_bytes", " 1", 2);
			else if (getNumericPrivate("Cell_Size") == 54) 
				setBusConnect("@rx_user_bytes", " 2", 2);
	
			// With Sphy_Mphy 0 the slave address is used, e.g. 7 gives " 7"; otherwise the fixed
			// 10 matches the constant fed to rx_addr.
			if (getNumericPrivate("Sphy_Mphy") == 0) 
				setBusConnect("@rx_address", " " + getNumericPrivate("Slave_Address"), 5);
			else 
				setBusConnect("@rx_address", " 10", 5); //All recievers exist - None special
			
			// This pin is always driven, GND or VCC, even though the rx_prty port exists only when
			// Parity_Gen is 1.
			if (getNumericPrivate("Parity_Gen") == 1) 
				setWireConnect("@rx_parity_generate", VCC);
			else 
				setWireConnect("@rx_parity_generate", GND);
		}	//*** End of else for the receiver settings ***//
		
		//* Constants needed by both Tx and Rx. *//				
		setNumericConstant("slave_utopia_width", getNumericPrivate("Utopia_Bus_Width")-1);		
		// Both constants are one less than the configured width, e.g. 16 gives 15 and 8 gives 7.
		// They are written after either branch.
		setNumericConstant("slave_user_width", getNumericPrivate("User_Bus_Width")-1);
	}
// ****************************************************************************		
	public void readCNX() {
	  // Each setting is rewritten with its stored value, or with the default when unset, so
	  // afterwards every key has a value. The defaults match the r* accessors. Cell_Adjust is not
	  // among them; writeCNX applies its default of 0 where it reads it.
	  setNumericPrivate("Transmit_Receive", getNumericPrivate("Transmit_Receive",1));
	  setNumericPrivate("Utopia_Bus_Width", getNumericPrivate("Utopia_Bus_Width",8));
	  setNumericPrivate("User_Bus_Width", getNumericPrivate("User_Bus_Width",8));
      setNumericPrivate("Discard_On_Error", getNumericPrivate("Discard_On_Error",1));
      setNumericPrivate("Cell_Size", getNumericPrivate("Cell_Size",52));
      setNumericPrivate("Parity_Check", getNumericPrivate("Parity_Check",1));
	  setNumericPrivate("Parity_Gen", getNumericPrivate("Parity_Gen",1));
	  setNumericPrivate("Sphy_Mphy", getNumericPrivate("Sphy_Mphy",1));
	  setNumericPrivate("Slave_Address", getNumericPrivate("Slave_Address",0));
      setNumericPrivate("Pipeline", getNumericPrivate("Pipeline",1));
      setNumericPrivate("Atlantic", getNumericPrivate("Atlantic",0));		
	}		
	   // Methods that read the CNX file lable and returns a value 
		public int rTransmit() {			
		  // Like every r* accessor, this only reads: the default shapes the returned value but is
		  // not stored, unlike in readCNX.
		  return getNumericPrivate("Transmit_Receive", 1); //1 = transmit is default
		}
		public int rSphy() {
		  return getNumericPrivate("Sphy_Mphy", 1); //1 = Mphy default;
		}
		public int rUtopiaBusWidth() {
		  return getNumericPrivate("Utopia_Bus_Width", 8); // 8 bit is default
		}
		public int rUserBusWidth() {
		  return getNumericPrivate("User_Bus_Width", 8); // 8 bit is default	
		}
		public int rCellSize() {
		  return getNumericPrivate("Cell_Size", 52); // 52 is default   	
		}
		public int rParityCheck() {
		  return getNumericPrivate("Parity_Check", 1); //1 = checked default
		}
		public int rParityGen() {
		  return getNumericPrivate("Parity_Gen", 1); //1 = generated default
		}
		public int rDiscard() {
		  return getNumericPrivate("Discard_On_Error", 1); //1 = discard default
		}
		public int rSlaveAddress() {
		  return getNumericPrivate("Slave_Address", 0); //0 = default;
		}
		public int rPipeline() {
		  return getNumericPrivate("Pipeline", 1); //1 = pipeline default;
		}
		public int rAtlantic() {
		  return getNumericPrivate("Atlantic", 0); //0 = non-atlantic default;
		}
		
}
